/*
 * Scrolls a fixed message through the browser's transient message label, one character every 100
 * ms, with a cycling background color, and then restores the label's text and colors. The message
 * is built from reversed fragments, padded with underscores, and then reversed as a whole.
 */
package hp.obam.browser;

import java.awt.Color;

final
class MarqueeThread extends Thread
{

    public void run()
    {
      StringBuffer sb = new StringBuffer(200);
      sb.append(".naY gnipnaiJ dna ");
      sb.append(",hcirnieW madA ");
      sb.append(",reywaS noJ ");
      sb.append(",sreteP ymrotS ");
      sb.append(",nedgO eibbeD ");
      sb.append(",ssetoN kraM ");
      sb.append(",erooM nirE ");
      sb.append(",ettoyaM kraM ");
      sb.append(",modgniK ekiM ");
      sb.append(",dniK ecnaL ");
      sb.append(",egdineerG tocS ");
      sb.append(":yb uoy ot thguorb ");
      sb.append("skrowemarf ecafretni resu ");
      sb.append("tnemeganam metsys ");
      sb.append("tra eht fo etatS");

      // Adds one underscore for every 6 pixels of label width; after the reverse these lead the
      // text, so a 300 pixel label starts with 50 underscores.
      int nPreAmbleLen = browser.transientMessage.getSize().width / 6;
      for (int i = 0; i < nPreAmbleLen; i++)
         sb.append("_");
      sb.reverse();

      int nLength = sb.length();
      char B[] = new char[nLength];
      sb.getChars(0, nLength, B, 0);

      String save_text = browser.transientMessage.getText();
      Color save_bg_color = browser.transientMessage.getBackground();
      Color save_fg_color = browser.transientMessage.getForeground();

      browser.transientMessage.setForeground(Color.black);

      for (int i = 0; i < nLength; i++)
      {
         browser.transientMessage.setText(new String(B));

         // x and y follow triangle waves of period 33 that are 16 steps apart; at i=0 the color is
         // (255,255,127), and at i=16 it is (255,127,255).
         int x = Math.abs(i % 33 - 16);
         int y = Math.abs((i + 16) % 33 - 16);
         browser.transientMessage.setBackground
            (new Color(255, x*8 + 127, y*8 + 127));

         // An interrupted sleep ends the scroll early, but the label is still restored.
         try { Thread.sleep(100); }
         catch (Exception e)
         { break; }

         // Shifts the text one character left and refills the end with an underscore.
         System.arraycopy(B, 1, B, 0, B.length - 1);
         B[B.length - 1] = '_';
      }

      browser.transientMessage.setText(save_text);
      browser.transientMessage.setBackground(save_bg_color);
      browser.transientMessage.setForeground(save_fg_color);

      browser.marquee = null;
    }



    MarqueeThread(Browser browser, String name)
    {
      super(name);
      this.browser = browser;
    }

    private final Browser browser;

}   // end MarqueeThread
