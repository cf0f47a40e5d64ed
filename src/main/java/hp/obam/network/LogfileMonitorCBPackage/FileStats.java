package hp.obam.network.LogfileMonitorCBPackage;

final public class FileStats implements java.io.Serializable
{
    public FileStats() { } // ctor

    public FileStats(int _numLines, int _lengthOfLongestLine, String _path)
    {
        numLines = _numLines;
        lengthOfLongestLine = _lengthOfLongestLine;
        path = _path;
    } // ctor

    public int numLines;
    public int lengthOfLongestLine;
    public String path;
} // class FileStats
