package hp.obam.browser;

/**
 * A small icon view laid out as a list.
 */

public class ListView extends SmallIconView {

  public ListView() {

    try {
      MultiFlowLayout multiFlowMgr = (MultiFlowLayout)canvas.getLayout();
      multiFlowMgr.setFlowDirection(2);
      multiFlowMgr.setJustification(1);
      justifyIcons = false;
    } catch(ClassCastException e) {
      ;
    }
  }

}
