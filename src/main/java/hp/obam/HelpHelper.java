/*
 * Resolves help references for the application. It recognises helptags (a volume file ending in
 * .hv or .sdl, a colon and a location id), finds help files through the AppContext, and turns
 * helptags into html, either locally or through cgi URLs on the applet's server. The constructor
 * reads the help search path and the gethelp executable from the AppContext. setRemoteURLs fills
 * the static cgi URLs, which the remote URL builders then concatenate. call_LocalGETHELP runs
 * gethelp and caches its html below TRANSLATED_ROOT, getTagName maps such a cached path back to
 * its helptag, and chmod and chmodAll set permissions on that cache by running the chmod command.
 */
package hp.obam;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.PatternMatcherInput;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class HelpHelper {
    
    private static String CGI_PATH     ="/obam/cgi/";
    private static String REMOTE_TAG_CGI ="gethelp.cgi";
    private static String REMOTE_SPIT_CGI ="stringhelp.cgi";
    // root directory of the local cache of translated helptag html files
    private static String TRANSLATED_ROOT = "/var/obam/translated";
    /**
     * findFile only looks up strings shorter than this; longer ones yield null.
     */
    private static int   MAXLEN = 512;
    /**
     * Static and null until setRemoteURLs runs on any instance, so every instance shares the last
     * values set.
     */
    private static String remoteSpitHtml, remoteGETHELP;
    /**
     * Static, yet assigned by each constructor, so the most recently built instance decides which
     * executable all instances run.
     */
    private static String gethelp_executable;
    private String searchPath;
    /**
     * Filled by parseTagInfo, and only when it returns true.
     */
    public  String volume, id;
    private String codeBasePath;
    public  String codeBase;
    private String baseURL;
    private String cgiURL;
    public  AppContext appContext;
    
    /* this is the regular expression helptags have to match:
     * a volume file ending in .hv or .sdl, a colon and a location id
     */
    private static String HELPTAG_PATTERN = "^[^ \t\n]+\\.((hv)|(sdl)):[a-zA-Z0-9_+-]+$";
    private static PatternCompiler compiler = new Perl5Compiler();
    private static PatternMatcher  matcher  = new Perl5Matcher();
    
    public HelpHelper(AppContext appContext) {
        this.appContext = appContext;
        searchPath = this.appContext.getHelpDirectory();
        gethelp_executable = appContext.getProperty("obam.gethelpPath");
    }

    public void setRemoteURLs(URL applet_codebase) {
        codeBase = applet_codebase.toString();
        
        String host            = applet_codebase.getHost();
        int port               = applet_codebase.getPort();
        codeBasePath           = applet_codebase.getFile();
        baseURL                = applet_codebase.getProtocol()+"://"+host+":"+port;
        cgiURL                 = baseURL+CGI_PATH;
        remoteGETHELP          = cgiURL + REMOTE_TAG_CGI;
        remoteSpitHtml         = cgiURL + REMOTE_SPIT_CGI;
    }

    public String getRemoteGETHELP() {
        return remoteGETHELP;
    }

    
    /**
     * Returns the parsed URL, or null instead of throwing when the string isn't a well-formed URL.
     */
    public URL isURL(String s) {
        URL url = null;
        try {
            url = new URL(s);
        } catch (MalformedURLException e) {
            return null;
        }
        return url;
    }

    /**
     * With an anchor, "a.html#sec" resolves "a.html" recursively and appends "#sec" to the result;
     * if the part before the anchor can't be found, the whole lookup is null.
     */
    public String findFile(String str) {
        String pathname = null;
        int i;
        if ((i = str.indexOf("#")) > -1) 
        {
            // look up the part before the anchor and append the anchor again
            String ss = findFile(str.substring(0, i));
            if (ss == null) return null;
            pathname = new StringBuffer(ss).toString()+str.substring(i);
            if (pathname != null) 
            {
                return pathname;
            }
        }
        if (str.length() < MAXLEN) 
        {
            String fileMatch = appContext.findHelpFile(str);
            if (fileMatch != null) return fileMatch;
        }
        return null;
    }

    /**
     * Compiles the pattern on every call, and matches() must cover the whole string:
     * "guide.sdl:Intro_1" passes, while "my guide.hv:x" (space) and "guide.hv:a.b" (dot in the id)
     * fail.
     */
    public static boolean isHelpTag(String str) {
        PatternMatcherInput input = new PatternMatcherInput(str);
        Pattern result = null;
        try {
            result = compiler.compile(HELPTAG_PATTERN);
        } catch (MalformedPatternException e) {
            return false;
        }
        return matcher.matches(input,result);
    }
     
    public boolean parseTagInfo(String str) {
        if (!isHelpTag(str)) return false;
        volume = getHelpVolumeFile(str);
        // Can still happen after the pattern matched, because the volume is cut at the first
        // colon: for "a:b.hv:x" the volume would be "a", which lacks the extension.
        if (volume == null) {
            System.out.println("could not get helpvolume name from helptag  ("+str+")");
            return false;
        }
        // The id is everything after the first colon, so "guide.hv:Intro" gives "Intro".
        id =  str.substring(str.indexOf(":")+1);    
        return true;
    }

    public String getHelpVolumeFile(String str) {
        String volume=null;
        // With no colon, or a colon at position 0, the whole string is treated as the volume and
        // only the extension check decides.
        int len = str.indexOf(":");
        if (len <= 0)
            len = str.length();
        volume = str.substring(0,len);
        if (!(volume.endsWith(".hv") || volume.endsWith(".sdl")))
            return null;
        return volume;
    }


    public static String getHTMLFileName(String temp_dir, String id) {
        return Path.combinePaths(temp_dir,id+".html");
    }    


    // Builds the helptag (volume:id) belonging to the path of a translated
    // html file below TRANSLATED_ROOT; returns null if the path isn't one.
    public String getTagName(String str) { 
        String tag      = null;        
        String vol      = null;
        String ext      = ".html";
        int rootIndex;
        rootIndex = str.indexOf(TRANSLATED_ROOT);
        if (rootIndex < 0) return null;
        if (!str.endsWith(ext)) return null;
        int skip_a = rootIndex + TRANSLATED_ROOT.length();
        int skip_ext = ext.length();
        int slen     = str.length();
        int i        = str.lastIndexOf("/");
        // For "/var/obam/translated/usr/help/guide.sdl/Intro.html", vol is "/usr/help/guide.sdl"
        // and id_name is "Intro", so the tag becomes "guide.sdl:Intro".
        vol = str.substring(skip_a,i);
        if (!(vol.endsWith(".hv") || vol.endsWith(".sdl"))) return null;        
        String id_name = str.substring(i+1, slen-skip_ext);
        
        File vol_file = new File (vol);
        String vol_name = vol_file.getName();
        
        tag= new StringBuffer(vol_name).append(":").append(id_name).toString();
        return tag;
        
    }
    
    // Converts a helptag to html with the local gethelp executable and caches
    // the result below TRANSLATED_ROOT; returns the name of the html file.
    public String call_LocalGETHELP(String helpVolume, String id) {
        String helpFile = findFile(helpVolume);
	if(helpFile == null) {
	    Debug.devError("Could not find legacy help file " + helpVolume);
	    return null;
	}
        // The cache directory mirrors the volume file's absolute path below TRANSLATED_ROOT, the
        // layout getTagName expects when it maps a cached file back to its tag.
        String dirname = new File(helpFile).getAbsolutePath();
        String temp_dir = TRANSLATED_ROOT;
        temp_dir =  Path.combinePaths(temp_dir, dirname);
        String fname =  getHTMLFileName(temp_dir, id);
        
        File  img_file = new File(fname);
        // A readable cached file is returned as is, so gethelp runs only on the first request for
        // each volume and id.
        if (img_file.canRead()) {  
            return fname;
        }
        
        try 
        {
            if (!img_file.canWrite())
            {
                File translate_dir = new File(temp_dir);
                if (!translate_dir.exists() && !translate_dir.mkdirs())  throw new IOException();
                // 755 is passed as a decimal number whose digits chmod reads as the mode; the
                // parents up to TRANSLATED_ROOT get it too.
                chmodAll(translate_dir, 755);
            } 
        }    
        catch (Exception e) 
        {
            Debug.devError("Could not create directory ("+temp_dir+") check permissions for "+TRANSLATED_ROOT+"");
            return null;
        }
        // start the process
        String[] cmd = new String[] {  new StringBuffer("helpSearchPath=").append(searchPath).toString(),
        new StringBuffer("pathvolume=").append(helpVolume).toString(),
        new StringBuffer("locationID=").append(id).toString()            } ;
        // The array goes to exec as the environment of the process, so gethelp receives the search
        // path, volume and location id as environment variables, not as arguments.
        Runtime rt = Runtime.getRuntime();
        if (rt == null) Debug.devError("Cannot get runtime to do tag to html conversion");
        Process p = null;
        try {
            p = rt.exec(gethelp_executable, cmd);
        } catch (Exception e) {
            Debug.devError("FAILED to execute html conversion for volume:id "+helpVolume+":"+id+"\n (NOTE: You cannot run helptag conversion from Visual Cafe)\n");
            e.printStackTrace();
            return null;
        }
        
        // cache the output
        try {
            // Reads the process output to its end before waitFor, and println rewrites each line
            // ending with the platform separator.
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(fname)));
            String line;
            while((line = in.readLine()) != null) {
                out.println(line);
            }
            out.close();
        } catch (IOException e) {
            Debug.devError("FAILED to write html file ("+fname+") for helptag conversion");
            return null;
        }
        try { p.waitFor(); } catch (InterruptedException e) { e.printStackTrace(); return null;};
        // chmod the file to have rw access available to me.
        chmod(img_file, 644);
        return fname;    
    }

    // Builds the URL of the gethelp cgi script from the codebase path,
    // the helptag and the help search path.
    public URL call_RemoteGETHELP(String helpVolume, String id) {
        String quoted_searchPath =  URLEncoder.encode(appContext.getHelpDirectory());
        // E.g. ".../gethelp.cgi/docs/?helpVolume+guide.sdl+locationID+Intro+helpSearchPath+..."
        // with '+' joining the names and values; only the search path is URL-encoded. Before
        // setRemoteURLs this string starts with "null", the URL constructor fails and null is
        // returned.
        String cgi_call = remoteGETHELP
        + codeBasePath + "?"
        + "helpVolume"    + "+" + helpVolume 
        + "+locationID"    + "+" + id
        + "+helpSearchPath"     + "+" + quoted_searchPath;
        
        URL cgi_URL = null;
        try {
            cgi_URL =  new URL(cgi_call);
        } catch (MalformedURLException e) {
            System.out.println("CGI Script string for HelpTag conversion formatted wrong");
            return null;
        }
        return cgi_URL;
    }

    // Builds the URL of the stringhelp cgi script with the given string as query.
 
    public URL spitString( String someString)  throws MalformedURLException 
    {
        URL spitURL = null;
        String cgi_call = remoteSpitHtml;
        // URL-encode the string
        someString = URLEncoder.encode(someString);
        cgi_call = new StringBuffer(cgi_call).append("?").append(someString).toString();
        spitURL = new URL(cgi_call);
        return spitURL;
    }

    public static void chmod(File f, int perm) 
    {
        String cmd = "chmod ";                      
        try
        { 
            // The check is on the decimal number, not on octal digits; 755 becomes the command
            // "chmod 755 /abs/path".
            if ((perm < 0) || (perm > 777)) throw new Exception ();
            String path = f.getAbsolutePath();
            if (!(new File(path)).exists()) throw new FileNotFoundException();
            cmd = new StringBuffer(cmd).append(String.valueOf(perm)).append(" ").append(path).toString();
            Process p = Runtime.getRuntime().exec(cmd);
            p.waitFor();
            if (p.exitValue() != 0) throw new Exception ();
        } 
        catch (Exception e)
        {   // no panic at the moment, just issue a standard message
            // A bad mode, a missing file, a failed exec and a nonzero exit status all end here as
            // one logged message; callers never see an error.
            Debug.devError("Problem while trying to change file permissions running..."+cmd);
        }
    }
    
    // changes the permissions of the directory and of its parents up to TRANSLATED_ROOT
    public static void chmodAll(File f, int perm) 
    {
        // Stops at TRANSLATED_ROOT or "/", which are left unchanged; recursion runs upward first,
        // so /var/obam/translated/usr is changed before /var/obam/translated/usr/help.
        if (f.toString().equals(TRANSLATED_ROOT) || f.toString().equals("/") || f == null) return;
        chmodAll(new File(f.getParent()), perm);
        chmod(f,perm);
        return;
    }
}
