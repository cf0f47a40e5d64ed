package hp.obam.dialog;

import java.util.EventListener;

/*
    This interface specifies the method invoked
    when the user double clicks on a list element
*/
public interface SelectionListListener extends EventListener {

    // The user double clicked on the list
    public void selectionListDoubleClick(SelectionListEvent e);
    
}
