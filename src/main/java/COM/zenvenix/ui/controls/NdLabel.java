package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.base.NdComponent;
import COM.zenvenix.ui.base.NdLabelLayout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

//--------------------------------------------------------------------------
/**
 * Label control--displays a text string and/or an image.
 *
 * There are several ways in which you can set up your label, giving it
 * borders, using its image property to display some kind of graphical
 * feedback, etc.
 *
 **/

public class NdLabel extends NdControl
    implements NdControlEditable
{
    // for NdControlEditable

    /**
     * Is the label currently being edited?  When on, the text field is
     * showing.
     */

    private boolean             editing;

    /**
     * Panel that holds the edit text field.
     */

    private Panel               editPanel;

    /**
     * Text field for input while editing.
     */

    private TextField           editField;

    /**
     * Any initial text which was sucked in during a keyboard-induced
     * edit-start.
     */

    private String              typedText;

    /**
     * Handles the image and caption and altering scheme.
     */

    private NdLabelLayout   layoutHelper;

//--------------------------------------------------------------------------
    /**
     * Constructs an empty text label.
     *
     **/

    public NdLabel()
    {
        // The properties object must be in place before anything else, because every getter below
        // casts it to ListStyle and reads its fields.
        super.properties = new ListStyle();

        editing = false;

        editPanel = new Panel();
        // With no layout manager, the field only gets a size when layout() sets its bounds.
        editPanel.setLayout(null);

        editField = new TextField();

        // text field key adapter
        KeyAdapter textFieldListener = new EditKeyAdapter();
        editField.addKeyListener( textFieldListener );
        //set the text field to the same font as the label.


        editField.setFont( getFont() );
        // The field takes the label's font as it stands at construction time.
        editPanel.add( editField );

        // The panel starts out as a child of the label; addNotify moves it to the effective parent
        // for virtual labels.
        super.add( editPanel );

        if ( !isEditable() )
            editPanel.setVisible( false );

        // The helper is created only after the properties object exists, since setAll is fed from
        // the getters. The setters that call the helper must not run before this line.
        layoutHelper = new NdLabelLayout( this );
        layoutHelper.setAll(  getText(), getFont(), getImage(), getAlignment(),
                             getHorizontalGap(), getVerticalGap(),
                             getLabelMode() );

        // key and mouse events are not enabled by the base class.
        enableEvents( AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK );

    }

//--------------------------------------------------------------------------
    /**
     * Constructs a label with initial text.
     *
     * @param initLabel initial text that the label should display.
     *
     **/

    public NdLabel( String initLabel )
    {
        // this() runs first so the helper and edit field exist before setText uses them.
        this();
        setText( initLabel );
    }

// label specific methods.

//--------------------------------------------------------------------------
    /**
     * Returns an integer constant indicating the label alignment.
     *
     * @return an integer constant indicating the label alignment.
     *
     **/

    public int getAlignment()
    {
        return ( (ListStyle)super.properties ).fillMode;
    }

//--------------------------------------------------------------------------

    /**
     * Sets the label alignment.  See the notes for {@link #getAlignment()}.
     *
     **/

    public synchronized void setAlignment( int value )
    {
        ( (ListStyle)super.properties ).fillMode = value;
        // The helper keeps its own copy of the alignment, so it is updated alongside the stored
        // value.
        layoutHelper.setAlignment( value );
        refreshIfVisible();
    }

//--------------------------------------------------------------------------

    /**
     * Returns whether the label can be edited.
     *
     * @return true if the label can be edited.
     *
     **/

    public boolean isEditable()
    {
        return ( (ListStyle)super.properties ).showBorder;
    }

//--------------------------------------------------------------------------

    /**
     * Returns the image associated with the label.
     *
     * @return the image associated with the label.
     *
     **/

    public Image getImage()
    {
        return ( (ListStyle)super.properties ).background;
    }

//--------------------------------------------------------------------------
    /**
     * Sets the label image.  It will show up in front of the label text.
     *
     * @param image The image to associate with the label.
     *
     **/

    public synchronized void setImage( Image image )
    {
        ( (ListStyle)super.properties ).background = image;
        layoutHelper.setImage( image );
        refreshIfVisible();
    }

//--------------------------------------------------------------------------

    /**
     * Returns the label text.
     *
     * @return the label text.
     *
     **/

    public String getText()
    {
        return ( (ListStyle)super.properties ).title;
    }

//--------------------------------------------------------------------------
    /**
     * Sets the label text.
     *
     * @param text the new label text.
     *
     **/

    public synchronized void setText( String text )
    {
        ( (ListStyle)super.properties ).title = text;
        // The helper caches the text and has to be told of every change.
        layoutHelper.setText( text );

        refreshIfVisible();
        // Only non-virtual labels copy the text into the field here. Virtual labels load it in
        // startEdit2 from typedText or getText().
        if ( !isVirtual() )
            editField.setText( text );

    }

    // label-specific methods.

//--------------------------------------------------------------------------
    /**
     * Returns the label mode handed to the layout helper.
     *
     * @return the label mode.
     *
     **/

    public int getLabelMode()
    {
        return ( (ListStyle)super.properties ).sortIndex;
    }

//--------------------------------------------------------------------------
    /**
     * Returns a boolean indicating whether the label is showing a border.
     *
     * @return a boolean indicating whether the label is showing a border.
     *
     **/

    public boolean isBordered()
    {
        return ( (ListStyle)super.properties ).showFooter;
    }

//--------------------------------------------------------------------------
    /**
     * Returns the upper border setting.  Zero means no upper border, 1 a
     * solid line and 2 a dithered line.
     *
     * @return the upper border setting.
     *
     **/

    public int getTopWidth()
    {
        return ( (ListStyle)super.properties ).footerHeight;
    }

//--------------------------------------------------------------------------
    /**
     * Sets the top border setting to the new value.
     *
     **/

    public synchronized void setTopWidth( int value )
    {
        ( (ListStyle)super.properties ).footerHeight = value;
        // Border widths are not passed to the layout helper. draw() reads them directly through
        // shrinkForBorders and drawBorders.
        refreshIfVisible();
    }

//--------------------------------------------------------------------------
    /**
     * Returns the left border setting.  Zero means no left border, 1 a
     * solid line and 2 a dithered line.
     *
     * @return the left border setting.
     *
     **/

    public int getLeftWidth()
    {
        return ( (ListStyle)super.properties ).topMargin;
    }

//--------------------------------------------------------------------------
    /**
     * Sets the left border setting to the new value.
     *
     * @param value the new value.
     *
     **/

    public synchronized void setLeftWidth( int value )
    {
        ( (ListStyle)super.properties ).topMargin = value;
        refreshIfVisible();
    }

//--------------------------------------------------------------------------
    /**
     * Returns the bottom border setting.  Zero means no bottom border, 1 a
     * solid line and 2 a dithered line.
     *
     * @return the bottom border setting.
     *
     **/

    public int getBottomWidth()
    {
        return ( (ListStyle)super.properties ).rowHeight;
    }

//--------------------------------------------------------------------------
    /**
     * Sets the bottom border setting to the new value.
     *
     **/

    public synchronized void setBottomWidth( int value )
    {
        ( (ListStyle)super.properties ).rowHeight = value;
        refreshIfVisible();
    }

//--------------------------------------------------------------------------
    /**
     * Returns the right border setting.  Zero means no right border, 1 a
     * solid line and 2 a dithered line.
     *
     * @return the right border setting.
     *
     **/

    public int getRightWidth()
    {
        return ( (ListStyle)super.properties ).headerHeight;
    }

//--------------------------------------------------------------------------
    /**
     * Sets the right border setting to the new value.
     *
     * @param value the new value.
     *
     **/

    public synchronized void setRightWidth( int value )
    {
        ( (ListStyle)super.properties ).headerHeight = value;
        refreshIfVisible();
    }

//--------------------------------------------------------------------------

    /**
     * Returns the horizontal gap between the text and the image.
     *
     * @return the horizontal gap between the text and the image.
     *
     **/

    public int getHorizontalGap()
    {
        return ( (ListStyle)super.properties ).lineWidth;
    }

//--------------------------------------------------------------------------

    /**
     * Returns the vertical gap between the text and the image.
     *
     * @return the vertical gap between the text and the image.
     *
     **/

    public int getVerticalGap()
    {
        return ( (ListStyle)super.properties ).shadowWidth;
    }

//--------------------------------------------------------------------------
    /**
     * Sets the label vertical gap in pixels.  This is the number of pixels
     * between the text and the image.
     *
     * @param value the new value in pixels.
     *
     **/

    public synchronized void setVerticalGap( int value )
    {
        ( (ListStyle)super.properties ).shadowWidth = value;
        // The vertical gap is forwarded to the helper as the image gap.
        layoutHelper.setImageGap( value );
        refreshIfVisible();
    }

    // widget methods.

//--------------------------------------------------------------------------
    /**
     * Returns a boolean stating whether the label background is opaque.
     *
     * @return a boolean stating whether the label background is opaque.
     *
     **/

    public boolean getOpaque()
    {
        return ( (ListStyle)super.properties ).visible;
    }

//--------------------------------------------------------------------------
    /**
     * Sets the label opacity.  If opaque is true, the whole label is filled
     * with the background colour, otherwise only the area behind the text.
     *
     * @param value a boolean vale indicating transparency or no.
     *
     **/

    public synchronized void setOpaque( boolean value )
    {
        ( (ListStyle)super.properties ).visible = value;
        refreshIfVisible();
    }

//--------------------------------------------------------------------------
    /**
     * Enables or disables the label.  Only editable labels change their
     * enabled state.
     *
     * @param value a boolean value stating whether the label is enabled.
     *
     **/

    public void setEnabled( boolean value )
    {
        // Labels that are not editable keep their enabled state, but they are still repainted.
        if ( isEditable() )
            super.setEnabled( value );
        refreshIfVisible();
    }

    // colour stuff.

//--------------------------------------------------------------------------

    /**
     * Returns the default background colour initially applied to Labels.
     *
     * @return the default background colour initially applied to Labels.
     *
     **/

    protected Color defaultBackground()
    {
        Color col;
        // Editable labels use the window colour. Other labels blend with their parent and fall
        // back to the text colour when there is no parent yet.
        if ( isEditable() )
            col = SystemColor.window;
        else if ( getParent() != null )
            col = getParent().getBackground();
        else
            col = SystemColor.text;
        return col;
    }

//--------------------------------------------------------------------------

    /**
     * Returns the default foreground colour is either black or inactive text,
     * depending on whether the label is enabled.
     *
     * @return the default foreground colour for this component.
     *
     **/

    protected Color defaultForeground()
    {
        Color col;
        if ( isEnabled() )
            col = SystemColor.textText;
        else
            col = SystemColor.textInactiveText;
        return col;
    }

    // border management

//--------------------------------------------------------------------------

    /**
     * Returns the top border colour.  If the label has no border colour set,
     * a darker shade of the background colour is used.
     *
     */

    public Color getTopBorderColor()
    {
        Color col;
        // A null colour means the border is derived from the background. Top and left default
        // darker, bottom and right default brighter.
        if ( ( (ListStyle)super.properties ).footerColor != null )
            col = ( (ListStyle)super.properties ).footerColor;
        else
            col = getBackground().darker();
        return col;
    }

//--------------------------------------------------------------------------

    /**
     * Sets the top border colour.
     *
     */

    public synchronized void setTopBorderColor( Color value )
    {
        ( (ListStyle)super.properties ).footerColor = value;
        refreshIfVisible();
    }

//--------------------------------------------------------------------------

    /**
     * Returns the left border colour.  If the label has no border colour set,
     * a darker shade of the background colour is used.
     *
     */

    public Color getLeftBorderColor()
    {
        Color col;
        if ( ( (ListStyle)super.properties ).gridColor != null )
            col = ( (ListStyle)super.properties ).gridColor;
        else
            col = getBackground().darker();
        return col;
    }

//--------------------------------------------------------------------------

    /**
     * Sets the left border colour.
     *
     */

    public synchronized void setLeftBorderColor( Color value )
    {
        ( (ListStyle)super.properties ).gridColor = value;
        refreshIfVisible();
    }

//--------------------------------------------------------------------------

    /**
     * Returns the bottom border colour.  If the label has no border colour
     * set, a brighter shade of the background colour is used.
     *
     */

    public Color getBottomBorderColor()
    {
        Color col;
        if ( ( (ListStyle)super.properties ).selectionColor != null )
            col = ( (ListStyle)super.properties ).selectionColor;
        else
            col = getBackground().brighter();
        return col;
    }

//--------------------------------------------------------------------------

    /**
     * Sets the bottom border colour.
     *
     */

    public synchronized void setBottomBorderColor( Color value )
    {
        ( (ListStyle)super.properties ).selectionColor = value;
        refreshIfVisible();
    }

//--------------------------------------------------------------------------

    /**
     * Returns the right border colour.  If the label has no border colour set,
     * a brighter shade of the background colour is used.
     *
     */

    public Color getRightBorderColor()
    {
        Color col;
        if ( ( (ListStyle)super.properties ).headerColor != null )
            col = ( (ListStyle)super.properties ).headerColor;
        else
            col = getBackground().brighter();
        return col;
    }

//--------------------------------------------------------------------------

    /**
     * Sets the right border colour.
     *
     */

    public synchronized void setRightBorderColor( Color value )
    {
        ( (ListStyle)super.properties ).headerColor = value;
        refreshIfVisible();
    }

    // for NdControlEditable interface

//--------------------------------------------------------------------------
    /**
     * Returns the edit mode: 0 puts the cursor at the end of the text, 1
     * starts with the label text in the field.
     *
     * @return          the edit mode.
     *
     **/

    public int getEditMode()
    {
        return ( (ListStyle)super.properties ).scrollOffset;
    }
//--------------------------------------------------------------------------

    /**
     * Commits and ends any editing when the label is deselected.
     *
     **/

    public void setSelected( boolean newSelected )
    {
        // This only acts when an edit is in progress and the label loses selection. The edit is
        // committed before it ends, so the field's text is copied into the label first.
        if ( editing && !newSelected )      // deselect
        {
            commitEdit2();
            endEdit2();
        }
    }

//--------------------------------------------------------------------------
    /**
     * Commit any editing in progress.
     *
     */
    public void commitEdit()
    {
        // Only virtual labels commit from here. commitEdit2 does nothing unless editing is on.
        if ( !isVirtual() )
            return;

        commitEdit2();
    }
//--------------------------------------------------------------------------

    /**
     * Start editing.
     *
     **/

    public void startEdit2()
    {
        // Only virtual labels show the edit panel this way.
        if ( !isVirtual() )
            return;


       editPanel.setVisible( true );
        String initialText = "";
        // Mode 0 starts with whatever processKeyEvent captured, or empty when editing began
        // without typing. Mode 1 starts with the current label text. Any other mode starts empty.
        switch ( getEditMode() )
        {
            case 0:
                if ( typedText != null )
                    initialText = typedText;
                else    // just entering due to selection.
                    initialText = "";
                break;
            case 1:
                initialText = getText();
                break;
            default:
                break;
        }
        editField.setText( initialText );
        // The panel is laid out before it is shown, so it matches the label's current bounds.
        layout();
        editPanel.show();
        editField.setVisible( true );
        editField.requestFocus();
        switch ( getEditMode() )
        {
            case 0:
                // invalid initially, selects nothing.
                editField.select( initialText.length() - 1, initialText.length() - 1 );
                break;
            case 1:
                editField.select( 0, initialText.length() - 1 );
                break;
            default:
                break;
        }
        // The caret ends up after the last character; for "ab" that is position 2.
        editField.setCaretPosition( initialText.length() );

        // The flag is set only after the field is ready; commitEdit2 and setSelected rely on it.
        editing = true;
    }

//--------------------------------------------------------------------------
    /**
     * Commit any editing, update underlying values and transmit the
     * modifications.
     *
     */

    private void commitEdit2()
    {
        if ( editing )
        {
            // setText goes through the normal setter, so the layout helper is updated and the
            // label is repainted before listeners are told.
            setText( editField.getText() );
            fireAction();
        }
    }

//--------------------------------------------------------------------------
    /**
     * Cancel any editing.  Hide the text field and do not allow modifications
     * to be noted.
     *
     */

    public void cancelEdit()
    {
        if ( !isVirtual() )
            return;

        // Any captured keystroke is dropped. The field's text is not copied back, and no action is
        // fired.
        typedText = "";
        editPanel.setVisible( false );

        editing = false;
    }

    // widget methods.

//--------------------------------------------------------------------------
    /**
     * Sets the label visibility.
     *
     */

    public void setVisible( boolean visible )
    {
        // While editing, the panel follows the label's visibility. It is laid out again before
        // being shown in case the bounds changed while it was hidden.
        if ( editing )
        {
            if ( visible )
                layout();
            editPanel.setVisible( visible );
        }
        super.setVisible( visible );
    }

//--------------------------------------------------------------------------
    /**
     * Requests input focus on a mouse press when the label is not virtual
     * and is editable.
     *
     */
    protected void focusOnPress( InputEvent e )
    {
        // Only MouseEvent presses take focus. Any other InputEvent passed in has no effect.
        if ( ( e instanceof MouseEvent ) ) // mouse click
        {
            if ( ( (MouseEvent) e).getID() == MouseEvent.MOUSE_PRESSED )
            {
                if ( ( !isVirtual() ) && isEditable() )
                {
                    requestFocus();
                }
            }
        }
    }
//--------------------------------------------------------------------------
    /**
     * call to clear the text.
     *
    */
    private void clearText()
    {
        //clear the text
        setText("");
        // The action fires even when no edit is in progress.
        fireAction();
    }
//--------------------------------------------------------------------------
    /**
     * determine whether a given key event should put us into edit mode.
     *
    */
    private boolean isTypingKey( int keyCode )
    {
        boolean result;
        // Control, navigation, function and lock keys, plus space, back quote and quote, do not
        // start an edit. Every other key code does, including keys not listed here.
        switch ( keyCode )
        {
            case KeyEvent.VK_CANCEL:
            case KeyEvent.VK_BACK_SPACE:
            case KeyEvent.VK_TAB:
            case KeyEvent.VK_ENTER:
            case KeyEvent.VK_CLEAR:
            case KeyEvent.VK_SHIFT:
            case KeyEvent.VK_CONTROL:
            case KeyEvent.VK_ALT:
            case KeyEvent.VK_PAUSE:
            case KeyEvent.VK_CAPS_LOCK:
            case KeyEvent.VK_KANA:
            case KeyEvent.VK_FINAL:
            case KeyEvent.VK_KANJI:
            case KeyEvent.VK_ESCAPE:
            case KeyEvent.VK_CONVERT:
            case KeyEvent.VK_NONCONVERT:
            case KeyEvent.VK_ACCEPT:
            case KeyEvent.VK_MODECHANGE:
            case KeyEvent.VK_SPACE:
            case KeyEvent.VK_PAGE_UP:
            case KeyEvent.VK_PAGE_DOWN:
            case KeyEvent.VK_END:
            case KeyEvent.VK_HOME:
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_UP:
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_DOWN:
            case KeyEvent.VK_F1:
            case KeyEvent.VK_F2:
            case KeyEvent.VK_F3:
            case KeyEvent.VK_F4:
            case KeyEvent.VK_F5:
            case KeyEvent.VK_F6:
            case KeyEvent.VK_F7:
            case KeyEvent.VK_F8:
            case KeyEvent.VK_F9:
            case KeyEvent.VK_F10:
            case KeyEvent.VK_F11:
            case KeyEvent.VK_F12:
            case KeyEvent.VK_DELETE:
            case KeyEvent.VK_NUM_LOCK:
            case KeyEvent.VK_SCROLL_LOCK:
            case KeyEvent.VK_PRINTSCREEN:
            case KeyEvent.VK_INSERT:
            case KeyEvent.VK_HELP:
            case KeyEvent.VK_META:
            case KeyEvent.VK_BACK_QUOTE:
            case KeyEvent.VK_QUOTE:
                result = false;
                break;
            default:    // catch-all every other character can be displayed.
                result = true;
                break;
        }
        return result;
    }
//--------------------------------------------------------------------------
    /**
     * Process an edit key.
     *
     */

    public void processKeyEvent( KeyEvent e )
    {
        // F2 or a typing key starts editing; delete clears the text.

        if ( getVirtualContainer() != null )
        {
            if  ( isEditable() )
            {
            boolean handledTyping = false;
            // typedText is reset on every key event, including releases, so only the press that
            // starts an edit leaves it set.
            typedText = "";
            if ( e.getID() == KeyEvent.KEY_PRESSED )
            {
                switch ( e.getKeyCode() )
                {
                    // Escape ends the edit without committing the field's text.
                    case KeyEvent.VK_ESCAPE:
                        if ( editing )
                            endEdit2();
                        break;
                    case KeyEvent.VK_TAB:
                    case KeyEvent.VK_ENTER:
                        if ( editing )
                        {
                            commitEdit2();
                            endEdit2();
                        }
                        break;

                    // Delete clears the label and fires an action whether or not an edit is in
                    // progress.
                    case KeyEvent.VK_DELETE:
                        clearText();
                        break;

                    case KeyEvent.VK_F2:
                        // F2 seeds the edit with the current text, so in edit mode 0 the field
                        // opens with that text.
                        typedText = getLabel();
                        handledTyping = true;
                        break;

                    default:
                        if ( isTypingKey( e.getKeyCode() ) && e.getKeyCode() != KeyEvent.VK_ESCAPE ) //esc = cancel
                        {
                            // The pressed character becomes the initial text in edit mode 0.
                            typedText = String.valueOf( e.getKeyChar() );
                            handledTyping = true;
                        }
                        break;
                }
            }
            if ( handledTyping )
            {
                // The event is consumed before editing begins; it is still passed to the
                // superclass below.
                e.consume();
                beginEdit();
            }
            }
        }
        super.processKeyEvent( e );
    }

//---- layout overrides ------------------------------------------------------

//--------------------------------------------------------------------------
    /**
     * Returns the preferred size for the control.  This will be big enough to
     * display the text and image, if available.
     *
     **/

    public Dimension defaultPreferredSize()
    {
        // The preferred size depends on the font, so the helper gets the current font first.
        layoutHelper.setFont ( getFont() );
        Dimension dimension = layoutHelper.getPreferredSize();
        Insets margins      = getMargins();
        dimension.width     += margins.left + margins.right;
        dimension.height    += margins.top + margins.bottom;
        // The extra 2 covers a one-pixel line on each side. For example, a 50x14 helper size with
        // 2-pixel margins all round gives 56x20.
        dimension.width     += 2;
        dimension.height    += 2;

        return dimension;
    }

//--------------------------------------------------------------------------

    /**
     * minimumSize().
     *
     **/

    public Dimension minimumSize()      { return preferredSize(); }

//--------------------------------------------------------------------------
    /**
     * Layout of the edit text field.
     *
     */

    public void layout()
    {
        if ( !isVirtual() )
        {
            // For a non-virtual label the panel is a child of the label. The editable case
            // therefore fills it from (0,0) in the label's own coordinates.
            Rectangle r = getBounds();

            if ( isEditable() )
            {
                editPanel.setBounds( 0, 0, r.width, r.height );
                editField.setBounds( 0, 0, r.width, r.height );
            }
            else
            {
                editPanel.setBounds( r.x, r.y, r.width, r.height );
                // The field overhangs the panel by 2 pixels on every side, so its own edge falls
                // outside the panel and is clipped.
                editField.setBounds( -2, -2, r.width + 4, r.height + 4 );
            }
        }
        else
        {
            //Get the full bounds
            Rectangle r = getBounds();

            ListStyle st = (ListStyle)super.properties;
            // These are the ListStyle fields leftMargin, footerWidth, headerWidth and columnWidth,
            // taken off the left, top, right and bottom.
            r.x += st.leftMargin;
            r.y += st.footerWidth;
            r.width -= ( st.leftMargin + st.headerWidth );
            r.height -= ( st.footerWidth + st.columnWidth );

            //make room for the borders
            if ( getLeftWidth() != 0 )
            {
                r.x++; //make room for the left
                r.width--;
            }
            if ( getRightWidth() != 0 )
                r.width--;

            if ( getTopWidth() != 0 )
            {
                r.y++;      //make room for the top
                r.height--;
            }
            if ( getBottomWidth() != 0 )
                r.height--;

            Rectangle alteredRectangle;
            // On platform 1, the panel grows evenly above and below when the field needs more
            // height. For example, r.height 16 and a preferred height of 21 give a difference of
            // 5, halved to 2, so y moves up 2 and the height becomes 20. An odd difference loses
            // one pixel.
            if ( NdComponent.getPlatform() == 1 )
            {
                //get the new boundaries
                int diffInHeight = editField.preferredSize().height - r.height;

                //only grow the rectangle when the edit field would be too big
                //for it.
                if ( diffInHeight > 0 )
                {
                    //half the difference on the top and the bottom
                    diffInHeight /= 2;
                    alteredRectangle = new Rectangle(   r.x,
                                                        r.y - diffInHeight,
                                                        r.width,
                                                        r.height + ( 2  * diffInHeight ) );
                }
                else
                    alteredRectangle = r;
            }
            else
                alteredRectangle = r;

            //set the edit panel to that rectangle
            editPanel.setBounds( alteredRectangle.x,
                                   alteredRectangle.y,
                                   alteredRectangle.width,
                                   alteredRectangle.height );

            //layout the edit field respectively.
            if ( getEditMode() == 0 )  //for invisible insets
                editField.setBounds(    -2,
                                        -2,
                                        alteredRectangle.width + 4, // for for the invis. insets
                                        alteredRectangle.height + 4 );
            else
                editField.setBounds(    0,
                                        0,
                                        alteredRectangle.width,
                                        alteredRectangle.height );
        }

    }

//--------------------------------------------------------------------------
    /**
     * Returns whether the label is focus-traversable.
     *
     * @return true if the label is focus-traversable.
     *
     **/
    public boolean isFocusTraversable()
    {
        // A virtual label always accepts focus. A real one accepts it only when editable.
        if ( isVirtual() )
            return true;
        else
            return isEditable();
    }

    // painting

//--------------------------------------------------------------------------
    /**
     * Draws all of the borders that appear on labels.
     *
     **/

    private void drawBorders( Graphics g, Rectangle rect )
    {
        int left        = rect.x;
        // right and bottom are the last pixel inside the rectangle, hence the -1.
        int right       = rect.x + rect.width - 1;
        int top         = rect.y;
        int bottom      = rect.y + rect.height - 1;

        // Get the parent's background colour.

        Component parent = getEffectiveParent();

        Color parentBackground;
        // Dithered lines alternate with the parent's background, or with the label's own
        // background when there is no effective parent.
        if ( parent != null )
            parentBackground = parent.getBackground();
        else
            parentBackground = getBackground();

        // Borders are drawn right, bottom, top, left. Lines drawn later overwrite the shared
        // corner pixels, so top and left win at the corners. A width setting other than 1 or 2
        // draws nothing.
        if ( getRightWidth() == 1 )
        {
            g.setColor( getRightBorderColor() );
            g.drawLine( right, top, right, bottom );
        }
        else if ( getRightWidth() == 2 )
        {
            NdComponent.drawDitheredVLine(  g, right, top, rect.height,
                                              getRightBorderColor(),
                                              parentBackground );
        }

        if ( getBottomWidth() == 1 )
        {
            g.setColor( getBottomBorderColor() );
            g.drawLine( left, bottom, right, bottom );
        }
        else if ( getBottomWidth() == 2 )
        {
            NdComponent.drawDitheredHLine(  g, left, bottom, rect.width,
                                              getBottomBorderColor(),
                                              parentBackground );
        }

        if ( getTopWidth() == 1 )
        {
            g.setColor( getTopBorderColor() );
            g.drawLine( left, top, right, top );
        }
        else if ( getTopWidth() == 2 )
        {
            NdComponent.drawDitheredHLine( g, left, top, rect.width,
                                             getTopBorderColor(),
                                             parentBackground );
        }

        if ( getLeftWidth() == 1 )
        {
            g.setColor( getLeftBorderColor() );
            g.drawLine( left, top, left, bottom );
        }
        else if ( getLeftWidth() == 2 )
        {
            NdComponent.drawDitheredVLine( g, left, top, rect.height,
                                             getLeftBorderColor(),
                                             parentBackground );
        }
    }

//--------------------------------------------------------------------------
    /**
     * Adjust rect to compensate for borders, if borders are configured to
     * appear.
     *
     **/

    private void shrinkForBorders( Rectangle rect )
    {
        // Each side set to 1 or 2 takes exactly one pixel, matching the single line drawBorders
        // draws. Other values take none.
        switch ( getLeftWidth() )
        {
            case 1:
            case 2:
                rect.x++;
                rect.width--;
                break;
        }
        switch ( getRightWidth() )
        {
            case 1:
            case 2:
                rect.width--;
                break;
        }
        switch ( getTopWidth() )
        {
            case 1:
            case 2:
                rect.y++;
                rect.height--;
                break;
        }
        switch ( getBottomWidth() )
        {
            case 1:
            case 2:
                rect.height--;
                break;
        }
    }

//--------------------------------------------------------------------------
    /**
     * Draws the label.
     *
     * @param g         Graphics into which the label is painted.
     *
     **/

    public void draw( Graphics g, Rectangle clip )
    {
        // get the bounds.

        Rectangle fullRect = new Rectangle( getSize() );

        // adjust by size of margins if they're set up.

        Insets margins = getMargins();

        // marginsRect is the area inside the margins; fullRect stays the whole label for
        // background, borders and focus.
        Rectangle marginsRect = new Rectangle(  fullRect.x + margins.left,
                                                fullRect.y + margins.top,
                                                fullRect.width - margins.left -
                                                   margins.right,
                                                fullRect.height -
                                                   margins.top -
                                                   margins.bottom );
        // adjust rect because borders shrink the drawing space.

        if ( isBordered() )
        {
            // The bevel takes one pixel on each side. With no margins, a 100x20 label leaves
            // (1,1,98,18) for the content.
            marginsRect.x++;
            marginsRect.width -= 2;
            marginsRect.y++;
            marginsRect.height -= 2;
        }
        else
        {
            shrinkForBorders( marginsRect );
        }

        layoutHelper.setFont( getFont() );
        // The helper's bounds are set before painting, because the text rectangle read below comes
        // from them.
        layoutHelper.setBounds( marginsRect );

        // draw background, foreground.

        Color background, foreground;
        if ( isSelected() )
        {
            background = getHighlightColor();
            foreground = getHighlightTextColor();
        }
        else
        {
            background = getBackground();
            foreground = getForeground();
        }
        // A label that is not opaque fills only the text rectangle, so the parent shows through
        // elsewhere.
        if ( !getOpaque() )
        {
            g.setColor( background );
            g.fillRect( layoutHelper.getTextX(), layoutHelper.getTextY(), layoutHelper.getTextWidth(), layoutHelper.getTextHeight() );
        }
        else
        {
        g.setColor( background );
            g.fillRect( fullRect.x, fullRect.y, fullRect.width, fullRect.height );
        }
        // draw borders.
        if ( isBordered() )
        {
            NdComponent.drawBevelInRect( g, fullRect, BORDER_STEP_DOWN, 1, Color.lightGray );
        }
        else
        {
            drawBorders( g, fullRect );
        }
        g.setColor( foreground );
        layoutHelper.paintLabel( g );
        // show focus: 0 = none, 1 = around the text, 2 = around the label.
        int feedbackMode = 0;
        if ( isFocusedControl()  )
        {
            // With both text and an image, focus is framed around the text only. Otherwise it is
            // framed around the whole label.
            if ( getLabel() != null && getImage() != null )
            {
                feedbackMode = 1;
            }
            else
                feedbackMode = 2;
        }
        if ( feedbackMode == 1 )
        {
            NdComponent.drawDitheredFrame(
               g,
               layoutHelper.getTextX(), layoutHelper.getTextY(),
               layoutHelper.getTextWidth(), layoutHelper.getTextHeight(),
               foreground, background );
        }
        else if ( feedbackMode != 0 )
        {
            NdComponent.drawDitheredFrame(
               g, fullRect.x, fullRect.y, fullRect.width, fullRect.height,
               foreground, background );
        }
    }

//--------------------------------------------------------------------------
    /**
     * Moves the edit panel into the effective parent when the label is
     * virtual.
     *
     **/

    public void addNotify()
    {
        super.addNotify();
        // A virtual label moves the panel into the effective parent and hides it until startEdit2
        // shows it. This runs after super.addNotify.
        if ( isVirtual() )
        {
            remove( editPanel );
            getEffectiveParent().add( editPanel );
            editPanel.setVisible( false );
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Applies the given style to the label.
     *
     * @param styleInfo the style to be applied.
     *
     **/

    public synchronized void applyStyle( NdControlStyle styleInfo )
    {
        // The superclass style is applied first. The cast requires an NdLabelStyle, and any other
        // style type throws ClassCastException.
        super.applyStyle( styleInfo );

        NdLabelStyle    extendedStyle = (NdLabelStyle) styleInfo;
        ListStyle     st = (ListStyle) super.properties;

        st.fillMode            = extendedStyle.alignment;
        // Alignment and horizontal gap are mirrored into the helper. The other fields are only
        // stored and are read at draw time. No repaint is requested here.
        layoutHelper.setAlignment( extendedStyle.alignment );
        st.showHeader         = extendedStyle.wordWrap;
        st.footerColor        = extendedStyle.topBorderColor;
        st.gridColor         = extendedStyle.leftBorderColor;
        st.selectionColor     = extendedStyle.bottomBorderColor;
        st.headerColor       = extendedStyle.rightBorderColor;
        st.footerHeight       = extendedStyle.topBorderWidth;
        st.topMargin        = extendedStyle.leftBorderWidth;
        st.rowHeight     = extendedStyle.bottomBorderWidth;
        st.headerHeight    = extendedStyle.rightBorderWidth;
        st.showBorder         = extendedStyle.editable;
        st.showGrid       = extendedStyle.autoSelect;
        st.lineWidth         = extendedStyle.horizontalGap;
        layoutHelper.setImagePosition( extendedStyle.horizontalGap );
        st.showFooter         = extendedStyle.bordered;
    }

//--------------------------------------------------------------------------
    /**
     * Applies the value pertaining to the label to it.
     *
     * @param value the value whose text and image are applied to the label.
     *
     **/

    public synchronized void applyValue( NdControlValue value )
    {
        super.applyValue( value );

        ListStyle     st = (ListStyle) super.properties;
        NdLabelValue    v = (NdLabelValue) value;

        // The fields are written directly rather than through setText and setImage. The edit field
        // is not updated and no repaint is requested.
        st.title = v.text;
        st.background = v.image;
        layoutHelper.setText( v.text );
        layoutHelper.setImage( v.image );
    }


    //--------------------------------------------------------------------------
    /**
     * Returns the label text.
     *
     * @return the label text.
     *
     **/

    public String getLabel()
    {
        return getText();
    }

    class EditKeyAdapter extends KeyAdapter
    {
        private final NdLabel owner;

        EditKeyAdapter()
        {
            // The adapter drives its label through owner.
            owner = NdLabel.this;
        }

        ////////////////////////
        // KeyListener methods

        public void keyPressed( KeyEvent e )
        {
            switch ( e.getKeyCode() )
            {
                case KeyEvent.VK_TAB:
                case KeyEvent.VK_ENTER:
                case KeyEvent.VK_UP:
                case KeyEvent.VK_DOWN:
                    // focusOnPress ignores these key events, since it only acts on MouseEvents.
                    owner.focusOnPress( e );
                    break;

                case KeyEvent.VK_ESCAPE:

                    // Escape in the field ends the edit without committing its text.
                    owner.endEdit2();
                    break;

                default:
                    super.keyPressed( e );
                    break;
            }

        }
    }

} // End. NdLabel()

//=========================== End. NdLabel.java ============================
