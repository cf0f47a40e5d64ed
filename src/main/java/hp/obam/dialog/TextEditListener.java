package hp.obam.dialog;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface TextEditListener extends EventListener  {


    /**
     * Invoked when the Choices action of a TextEdit is triggered;
     * the source of the event is the TextEdit.
     */
    void choicesAction(TextEditEvent e);

    void textEditMouseReleased(MouseEvent e);

}
