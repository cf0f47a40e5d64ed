package hp.obam.network.SelectionListUIPackage;

final public class SelectedItem implements java.io.Serializable
{
    public SelectedItem() { } // ctor

    public SelectedItem(String _item, int _index)
    {
        item = _item;
        index = _index;
    } // ctor

    public String item;
    public int index;
} // class SelectedItem
