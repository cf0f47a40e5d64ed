package hp.obam.dialog;

import hp.obam.ImageManager;
import hp.obam.browser.ImageSymbol;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.MouseListener;

/**
 * Transient class that allows a ControlButtonPanel to be transiently
 * swapped out for a simple message.
 */
public class TransientCBPanel extends ControlButtonPanel {

  private CardLayout layout = new CardLayout();
  private ControlButtonPanel cbPanel;
  private Panel transientPanel;
  private ImageSymbol transientImage;
  private LightweightLabel  transientLabel;


  public TransientCBPanel() {
    super(0);
    setLayout(layout);
    cbPanel = new ControlButtonPanel();
    add(cbPanel, "control");
    
    transientPanel = new FramedPanel(2);
    GridBagLayout tbagLo = new GridBagLayout();
    transientPanel.setLayout(tbagLo);
    GridBagConstraints tgbc = new GridBagConstraints();
    tgbc.gridx = 0;
    tgbc.gridy = 0;
    tgbc.insets = new Insets(4,4,4,4);
    Image timg = ImageManager.getProgressClockImage();
    transientImage = new ImageSymbol(timg, null);
    tbagLo.setConstraints(transientImage, tgbc);
    transientPanel.add(transientImage);
    tgbc.gridx = 1;
    tgbc.fill = GridBagConstraints.HORIZONTAL;
    tgbc.weightx = 1.0;
    transientLabel = new LightweightLabel("Message...");
    tbagLo.setConstraints(transientLabel, tgbc);
    transientPanel.add(transientLabel);
    add(transientPanel, "transient");
  }


  /**
   *  Adds a button subcomponent to the control button panel.
   */
  public void addButton(Component comp) {
    cbPanel.addButton(comp);
  }

  /**
   * Add a named button with the matching label located at the index
   * of the control button panel.
   * @see PushButton
   */
  public PushButton addButton(String name, String label, int idx){
    return cbPanel.addButton(name, label, idx);
  }
    
  /**
   * Add a component to the control button panel with the given
   * constraints at the given index.
   */
  public void addButton(Component comp, Object con, int idx) {
    cbPanel.add(comp,con,idx);
  }


  /**
   * Provide a transient message for the main button panel
   */
  public void transientMessage(String msg) {
    transientLabel.setText(msg);
    if (transientPanel.isShowing() == false) {
      layout.show(this, "transient");
    }
  }

  public void transientMessageDone() {
    layout.show(this, "control");
  }


  public void addMouseListener(MouseListener listener) {
    super.addMouseListener(listener);
    cbPanel.addMouseListener(listener);
  }

  public void removeMouseListener(MouseListener listener) {
    super.removeMouseListener(listener);
    cbPanel.removeMouseListener(listener);
  }

  public ControlButtonPanel getControlButtonPanel() {
    return cbPanel;
  }

  public void setButtonLayout(LayoutManager layout) {
    cbPanel.setButtonLayout(layout);
  }

  public void setHeartbeatImage(Image transient_img) {
    transientImage.setImage(transient_img);
  }

}
