/*
 * Abstract base for custom AWT controls that keep their colors, font, margins, preferred size and
 * enabled flag in a BaseStyle and fall back to defaults when a field is null. addNotify picks one
 * of two modes: a control whose parent is an NdVirtualContainer becomes hosted, creates no native
 * resources, and lets that container paint it via draw and answer focus and selection queries.
 * Otherwise it behaves as a normal component. Property setters write into the current style and
 * then call refreshIfVisible. startEdit, endEdit and update2 swap the current style between an
 * original instance and a working copy.
 */
package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.base.NdComponent;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public abstract class NdControl extends NdComponent implements NdVirtualControl {
   /**
    * Every getter reads this reference, and startEdit/endEdit swap it, so it always points at
    * either the original or the working style.
    */
   BaseStyle       properties            = new BaseStyle();
   private BaseStyle originalProperties; // Originals when uncommitted
   private BaseStyle workingProperties; // Working instance

   // Flag that is set iff we have present focus
   private boolean focused = false;

   // Action listener
   private ActionListener actionListener = null;

   // Area that control occupies on screen
   private Rectangle bounds = new Rectangle();

   // Action command for control
   private String actionCommand;

   // Iff true, we are hosted in an NdVirtualContainer, and our "paint" and
   // focus methods will be emulated in it
   private boolean inVirtualContainer = false;

   // Iff inVirtualContainer is true, our container as a Component.
   private Container virtualParent =  null;

   public NdControl() {
      // Enabling these masks makes the process*Event methods, including processFocusEvent below,
      // receive events even when no listeners are registered.
      enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK |
            AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
      setLayout(null); // We do our own layout
   }

protected Color defaultForeground() {
   // isEnabled reads properties.enabled, so the default foreground follows the style's flag rather
   // than AWT's own enabled state.
   if (isEnabled()) {
      return SystemColor.controlText;
      } /* if */
   else {
      return SystemColor.textInactiveText;
      } /* else */
   }         /* defaultForeground() */

public Color getForeground() {
   Color b = properties.foregroundColor;
   return b != null ? b : defaultForeground();
   }         /* getForeground() */

public synchronized void setForeground(Color f) {
   properties.foregroundColor = f;
   refreshIfVisible();
   }        /* setForeground(Color) */

protected Color defaultBackground() {
   return SystemColor.control;
   }         /* defaultBackground() */

public Color getBackground() {
   Color b = properties.backgroundColor;
   return b != null ? b : defaultBackground();
   }         /* getBackground() */

public synchronized void setBackground(Color b) {
   properties.backgroundColor = b;
   refreshIfVisible();
   }        /* setBackground(Color) */

protected Color defaultHighlightColor() {
   return SystemColor.textHighlight;
   }         /* defaultHighlightColor() */

public Color getHighlightColor() {
   // The highlight color is stored in the style's shadowColor field, and fillStyle uses the same
   // mapping.
   Color v = properties.shadowColor;
   return v != null ? v : defaultHighlightColor();
   }         /* getHighlightColor() */

public synchronized void setHighlightColor(Color h) {
   properties.shadowColor = h;
   refreshIfVisible();
   }        /* setHighlightColor(Color) */

protected Color defaultHighlightTextColor() {
   return SystemColor.textHighlightText;
   }         /* defaultHighlightTextColor() */

public Color getHighlightTextColor() {
   // The highlight text color is stored in the style's borderColor field.
   Color v = properties.borderColor;
   return v != null ? v : defaultHighlightTextColor();
   }         /* getHighlightTextColor() */

public synchronized void setHighlightTextColor(Color h) {
   properties.borderColor = h;
   refreshIfVisible();
   }        /* setHighlightTextColor(Color) */

protected Font defaultFont() {
   // This must call super.getFont because getFont is overridden here and would otherwise fall
   // straight back into this method.
   return super.getFont();
   }         /* defaultFont() */

public Font getFont() {
   Font s = properties.font;
   return s != null ? s : defaultFont();
   }         /* getFont() */

public synchronized void setFont(Font s) {
   properties.font = s;
   refreshIfVisible();
   }        /* setFont(Font) */

public void setMargins(Insets m) {
   // The clone stops later changes to the caller's Insets from reaching the stored margins, and
   // null restores defaultMargins.
   properties.insets = m != null ? (Insets) (m.clone()) : null;
   refreshIfVisible();
   }        /* setMargins(Insets) */

protected Insets defaultMargins() {
   return new Insets(0, 0, 0, 0);
   }         /* defaultMargins() */

public Insets getMargins() {
   Insets m = properties.insets;
   // Returns a copy so callers cannot change the stored margins, and the default is a fresh zero
   // Insets on each call.
   return m != null ? (Insets) m.clone() : defaultMargins();
   }         /* getMargins() */

public synchronized void setMargins(int top, int left, int bottom, int right) {
   properties.insets = new Insets(top, left, bottom, right);
   refreshIfVisible();
   }        /* setMargins(int, int, int, int) */

public void enable() {
   // Updates both AWT's state and properties.enabled, because isEnabled and the default colors
   // read only the latter.
   super.enable();
   properties.enabled = true;
   refreshIfVisible();
   }         /* enable() */

public void disable() {
   super.disable();
   properties.enabled = false;
   refreshIfVisible();
   }         /* disable() */

public boolean isEnabled() {
   return properties.enabled;
   }         /* isEnabled() */

public void show() {
   // Is ignored for hosted controls
   if (!isVirtual()) {
      super.show();
      }
   }         /* show() */

public void hide() {
   // Is ignored for hosted controls
   if (!isVirtual()) {
      super.hide();
      }
   }         /* hide() */

public boolean isVisible() {
   if (isVirtual()) {
      return true; // Hide doesn't work in this mode
      }
   return (super.isVisible());
   }         /* isVisible() */

protected void refreshIfVisible() {
   // Hosted controls are not repainted here, since their container paints them through draw, and
   // detached controls have nothing to repaint.
   if (getEffectiveParent() != null && !isVirtual()) {
      repaintAll();
      }
   } /* refreshIfVisible() */

/**
 * On the first call, the current style becomes the original and a clone becomes the working style
 * that setters then modify. Later calls reuse the working copy until update2 clears it, after
 * which the next call re-clones the original.
 */
public synchronized void startEdit() {
   if (workingProperties == null) {
      if (originalProperties == null) {
         originalProperties = properties;
         workingProperties = (BaseStyle) (properties.clone());
         }
      else {
         workingProperties = (BaseStyle) (originalProperties.clone());
         }
      }
   properties = workingProperties;
   }           /* startEdit() */

public synchronized void endEdit() {
   // Switches back to the original style while keeping the working copy, so a later startEdit
   // resumes the same edits.
   if (originalProperties != null) {
      properties = originalProperties;
      }
   }           /* endEdit() */

public synchronized void update2() {
   // Drops the working copy only, and originalProperties is kept for the next startEdit to clone.
   workingProperties = null;
   }           /* update2() */

public void refresh() {
   refreshIfVisible();
   }           /* refresh() */

public void setSelected(boolean sel) {
   // Default implementation -- do nothing
   }           /* setSelected(boolean) */

public boolean isVirtual() {
   return inVirtualContainer;
   }

protected Container getEffectiveParent() {
   Container r;
   // A hosted control never had super.addNotify called, so it uses the parent captured in
   // addNotify instead of getParent.
   if (inVirtualContainer) {
      r = virtualParent;
      }
   else {
      r = getParent();
      }
   return r;
   }       /* getEffectiveParent() */

protected NdVirtualContainer getVirtualContainer() {
   NdVirtualContainer r = null;
   Container p = getEffectiveParent();
   if (p != null && (p instanceof NdVirtualContainer)) {
      r = (NdVirtualContainer) p;
      }
   return r;
   }        /* getVirtualContainer() */

/**
 * The default drawing only fills the clip with the background, and subclasses paint their content
 * on top of it.
 */
public void draw(Graphics g, Rectangle clip) {
   if (getBackground() != null) {
      g.setColor(getBackground());
      g.fillRect(clip.x, clip.y, clip.width, clip.height);
      }
   } /* draw(Graphics, Rectangle) */

public void repaintRegion(Rectangle r) {
   if (isVirtual()) {
      setAutoLayout(false);
      // The copy leaves the caller's rectangle untouched while it is shifted from control to
      // container coordinates. For example, a control at (10,20) repainting (0,0,5,5) asks its
      // container to repaint (10,20,5,5).
      Rectangle r2 = new Rectangle(r);
      Point loc = getLocation();
      r2.translate(loc.x, loc.y);
      Component effP = getEffectiveParent();
      if (effP instanceof NdComponent) {
         ((NdComponent) effP).repaintRegion(r2);
         }
      else {
         effP.repaint(r2.x, r2.y, r2.width, r2.height);
         }
      } /* if */
   else {
      setAutoLayout(true);
      super.repaintRegion(r);
      }
   } /* repaintRegion(Rectangle) */

public void fireAction() {
   processActionEvent(new ActionEvent(this,
         ActionEvent.ACTION_PERFORMED, actionCommand));
   }        /* fireAction() */

public void processActionEvent(ActionEvent e) {
   // Notify hosting virtual container, if we have one
   NdVirtualContainer vc = null;
   // The lock is held only while finding the container, so the container and listener calls below
   // run without holding this control's monitor.
   synchronized(this) {
      if (isVirtual()) {
         vc = getVirtualContainer();
         }
      } /* synchronized */
   if (vc != null) {
      vc.processCurrentControlEvent(e);
      }
   // Reading the field once into a local means a concurrent addActionListener cannot swap it
   // between the null check and the call.
   ActionListener alsnr = actionListener;
   if (alsnr != null) {
      alsnr.actionPerformed(e);
      }
   } /* processActionEvent(ActionEvent) */

public synchronized void addActionListener(ActionListener l) {
   // The multicaster chains listeners, and adding to a null chain just yields l.
   actionListener = AWTEventMulticaster.add(actionListener, l);
   }          /* addActionListener(ActionListener) */

public boolean isFocusedControl() {
   boolean r;
   if (isVirtual()) {
      NdVirtualContainer vc = getVirtualContainer();
      // When hosted, the container decides focus, because such controls never receive real focus
      // events.
      r = vc.isControlInFocus(this);
      }
   else {
      r = focused;
      }
   return r;
   }      /* isFocusedControl() */

public boolean isSelected() {
   boolean r;
   if (isVirtual()) {
      NdVirtualContainer vc = getVirtualContainer();
      r = vc.isControlInSelection(this);
      }
   else {
      // Selection exists only within a hosting container.
      r = false;
      }
   return r;
   }      /* isSelected() */

/**
* Called by concrete subclasses, before they update the control. The code
* starts editing in the hosting virtual container, if there is one.
*/
protected void beginEdit() {
   if (isVirtual()) {
      NdVirtualContainer vc = getVirtualContainer();
      vc.startCurrentControlEdit();
      }
   }

/**
* Called by concrete subclasses, after they update the control. The code
* finishes editing in the hosting virtual container, if there is one.
*/
protected void endEdit2() {
   if (isVirtual()) {
      NdVirtualContainer vc = getVirtualContainer();
      vc.endCurrentControlEdit();
      }
   }

protected void forwardKeyEvent(KeyEvent evt) {
   if (isVirtual()) {
      NdVirtualContainer vc = getVirtualContainer();
      // The event is rebuilt with the container as its source, so the container handles it as its
      // own key input.
      KeyEvent forwarded = new KeyEvent((Container)vc, evt.getID(), 
                                 evt.getWhen(), evt.getModifiers(), 
                                 evt.getKeyCode(), evt.getKeyChar());
      vc.processCurrentControlUnusedEvent(forwarded);
      } /* if */
   } /* forwardKeyEvent(KeyEvent) */

protected void focusOnPress(InputEvent evt) {
   if (evt instanceof MouseEvent) {
      MouseEvent mouseEvt = (MouseEvent) evt;
      // Only unhosted controls take focus on a mouse press, and requestFocus is ignored for hosted
      // ones anyway.
      if (mouseEvt.getID() == MouseEvent.MOUSE_PRESSED
            && getVirtualContainer() == null) {
         requestFocus();
         }
      }
   }

protected void processFocusEvent(FocusEvent e) {
   switch (e.getID()) {
      case FocusEvent.FOCUS_GAINED:
         // The repaint lets subclasses redraw any focus-dependent appearance right away.
         focused = true;
         repaintAll(); // Make sure our control has been painted
         break;
      case FocusEvent.FOCUS_LOST:
         focused = false;
         repaintAll(); // Make sure our control has been painted
         break;
      } /* switch */
   super.processFocusEvent(e);
   } /* processFocusEvent(FocusEvent) */

public boolean isFocusTraversable() {
   return isVirtual(); // Only traversable when hosted
   }

public Dimension preferredSize() {
   Dimension sz = properties.size;
   // Returns a copy so callers cannot resize the stored preferred size.
   return sz != null ? new Dimension(sz) : defaultPreferredSize();
   }         /* preferredSize() */

public Dimension defaultPreferredSize() {
   return super.preferredSize();
   }          /* defaultPreferredSize() */

public void reshape(int x, int y, int width, int height) {
   // The local bounds are always updated, and getBounds, getLocation and getSize read only them. A
   // hosted control never passes its size to the AWT component, so its position lives only here.
   synchronized (getTreeLock()) {
      bounds.x = x;
      bounds.y = y;
      bounds.width = width;
      bounds.height = height;
      }
   if (!isVirtual()) {
      super.reshape(x, y, width, height);
      } /* if */
   }

public void setBounds(int x, int y, int width, int height) {
   reshape(x, y, width, height);
   }

public Rectangle getBounds() {
   return new Rectangle(bounds);
   }

public Point getLocation() {
   return bounds.getLocation();
   }

public Dimension getSize() {
   return bounds.getSize();
   }

public void requestFocus() {
   if (!isVirtual()) {
      super.requestFocus();
      }
   }

public void addNotify() {
   // When the parent is a virtual container, super.addNotify is skipped, so no native resources
   // are created and the control enters hosted mode.
   if (getParent() instanceof NdVirtualContainer) {
      inVirtualContainer = true;
      virtualParent = getParent();
      } /* if */
   else {
      inVirtualContainer = false;
      virtualParent = null;
      super.addNotify();
      } /* else */
   }

public void removeNotify() {
   // super.removeNotify runs only in unhosted mode, matching addNotify, and then the hosted state
   // is cleared.
   if (!isVirtual()) {
      super.removeNotify();
      } /* if */
   inVirtualContainer = false;
   virtualParent = null;
   }

void fillStyle(NdControlStyle style) {
   // The color and font fields are copied raw, so null still means "use default", but the margins
   // go through getMargins, so unset margins are written as zeros.
   style.foreground = properties.foregroundColor;
   style.background = properties.backgroundColor;
   style.highlightTextColor = properties.borderColor;
   style.highlightColor = properties.shadowColor;
   style.font = properties.font;
   Insets marg = getMargins();
   style.marginLeft = marg.left;
   style.marginRight = marg.right;
   style.marginTop = marg.top;
   style.marginBottom = marg.bottom;
   }

public synchronized void applyStyle(NdControlStyle style) {
   // Each setter triggers its own refresh, and null colors or fonts reset those properties to
   // their defaults.
   setForeground(style.foreground);
   setBackground(style.background);
   setHighlightTextColor(style.highlightTextColor);
   setHighlightColor(style.highlightColor);
   setFont(style.font);
   setMargins(style.marginTop, style.marginLeft, style.marginBottom,
               style.marginRight);
   }

public synchronized void applyValue(NdControlValue val) {
   // In AWT, setEnabled goes through enable() or disable(), so this also updates
   // properties.enabled.
   setEnabled(val.enabled);
   }

} /* class NdControl */
