package hp.obam.browser;

import java.util.EventObject;
import java.util.Vector;

//////////////////////////////////////////////////////////////////////////////////
//
// NodeSymbolViewEvent
//
//  This is an attribute container class. Use this object to specify on
// the Custom Browser View the values of the attributes that you need in
// order to define the mapping, your Node Symbol View implementation.
//
//////////


    public class NodeSymbolViewEvent extends EventObject {
          private Vector srcKeyAttr = new Vector();
          private String destKeyAttr = null;
          private int x;
          private int y;

          public NodeSymbolViewEvent(Object source) {
            super(source);
          }

          /**
           * Add the identifier attribute for the Node Symbol Source List.
           */
          public void addSrcKey(String newKey) {
            srcKeyAttr.addElement(newKey);
          }

          /**
           * Retrieves the Source List keys, or null if there are none.
           */
          public Object[] getSrcKeys() {
            int size = srcKeyAttr.size();
            Object[] t = null;
            if(size > 0){
              t = new Object[size];
              srcKeyAttr.copyInto(t);
            }
            return t;
          }

          /**
           * Add the identifier attribute for the Destination Symbol.
           */
          public void setDestKey(String newKey) {
            this.destKeyAttr = newKey;
          }

          /**
           *  Retrieves the Destination attribute.
           */
          public String getDestKey() {
            return destKeyAttr;
          }

          /**
           * Add the x coord of the ns.
           */
          public void setDestX(int newX) {
            this.x = newX;
          }

          /**
           *  Retrieves the x coord of the ns.
           */
          public int getDestX() {
            return x;
          }

          /**
           * Add the destination point of the ns.
           */
          public void setDestY(int newY) {
            this.y = newY;
          }

          /**
           *  Retrieves the destination point of the ns.
           */
          public int getDestY() {
            return y;
          }

          public String toString() {
            String s = null;

            Object[] t = this.getSrcKeys();
            for(int i = 0; t != null && i < t.length; i++){
              if(s == null){
                s = new String("srcKey-"+String.valueOf(i)+"="+t[i]+"|");
              }
              else{
                s = new String(s+"srcKey-"+String.valueOf(i)+"="+t[i]+"|");
              }
            }

            s = new String((s == null ? "" : s)+"dstKey="+this.destKeyAttr+"|"+
                            "dstX="+String.valueOf(x)+"|"+
                            "dstY="+String.valueOf(y)+"|");

            return s;
          }

    }
