/*
 * Loads classes, beans and Swing look-and-feels by name, and retries once with an alternate name
 * from a shared static table when the first attempt throws ClassNotFoundException. Every public
 * method follows the same path. It calls the platform loader with the requested name. On
 * ClassNotFoundException it encodes that name with rotateChars and looks the result up in
 * aliasTable. It then either repeats the platform call with the alias or rethrows the original
 * exception. Other exceptions from the first call are not caught, and any exception from the retry
 * reaches the caller unchanged.
 */
package com.VelleTix.GoJoe.session;

import java.beans.AppletInitializer;
import java.beans.Beans;
import java.beans.beancontext.BeanContext;
import java.io.IOException;
import java.util.Hashtable;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Class loading helpers that fall back to an aliased class name
 * when the requested class cannot be found
 */
public class ClassAliasLoader {
  /**
   * Keys are names already passed through rotateChars, and values are the names to retry with;
   * Hashtable.get returns null for a missing key, which every caller treats as no alias.
   */
  static private Hashtable aliasTable = null;

  static {
    // Filled once during class initialization, before any public method can run, and only read
    // afterwards; a later put with an equal key replaces the earlier value.
    aliasTable = new Hashtable();
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
    aliasTable.put("", "");
  }

   /**
   * Method setLookAndFeel
   *
   */
  static public void setLookAndFeel(final String lookAndFeel)
                               throws UnsupportedLookAndFeelException,
                                      IllegalAccessException,
                                      InstantiationException,
                                      ClassNotFoundException {
    try {
      // Besides ClassNotFoundException, this can throw InstantiationException,
      // IllegalAccessException or UnsupportedLookAndFeelException, and those go straight to the
      // caller with no alias attempt.
      UIManager.setLookAndFeel(lookAndFeel);
      } catch (ClassNotFoundException e) {
      // The lookup key is the encoded form of the requested name, not the name itself, so table
      // keys must be stored already encoded.
      String alias = (String)aliasTable.get(rotateChars(lookAndFeel));
      if (alias != null)
        UIManager.setLookAndFeel(alias);
      else
        throw e;
    }
  }

  /**
   * Returns a new string in which each character from 12 to 127 is raised by 11 modulo 128, while
   * 0 to 11 and anything above 127 stay as they are. For example 'A' (65) becomes 76, and 'x'
   * (120) becomes 131 & 127 = 3. A null argument fails with NullPointerException at toCharArray.
   */
  static private final String rotateChars(final String s) {
    char[] chars = s.toCharArray();
    // Each character is handled on its own, so walking from the end gives the same result as
    // walking forward.
    for(int i = chars.length - 1; i >= 0; i--) {
      char c = chars[i];
      // shift 7-bit characters above 11 by 11, wrapping within 0..127
      if(c > 11 && ( c | 127 ) == 127)
        chars[i] = (char)(( c + 11 ) & 0x7f);
    }
    return new String(chars);
  }

  /**
   * Method instantiate
   *
   */
  public static Object instantiate(ClassLoader cl, String beanName,
      BeanContext beanContext, AppletInitializer init)
                            throws ClassNotFoundException, IOException {
    try {
      // An IOException, such as one raised while reading a serialized bean, is not caught here, so
      // only a missing class triggers the alias retry.
      return Beans.instantiate(cl, beanName, beanContext, init);
      } catch(ClassNotFoundException e) {
      String alias = (String)aliasTable.get(rotateChars(beanName));
      // The retry passes the same loader, context and initializer, so only the name differs
      // between the two attempts.
      if (alias != null)
        return Beans.instantiate(cl, alias, beanContext, init);
      else
        throw e;
    }
  }

  /**
   * Method instantiate
   *
   */
  public static Object instantiate(ClassLoader cl, String beanName,
                BeanContext beanContext)
                            throws ClassNotFoundException, IOException {
    try {
      return Beans.instantiate(cl, beanName, beanContext);
      } catch(ClassNotFoundException e) {
      String alias = (String)aliasTable.get(rotateChars(beanName));
      if (alias != null)
        return Beans.instantiate(cl, alias, beanContext);
      else
        throw e;
    }
  }

  public static Object instantiate(ClassLoader cl, String beanName)
                            throws ClassNotFoundException, IOException {
    try {
      return Beans.instantiate(cl, beanName);
      } catch(ClassNotFoundException e) {
      String alias = (String)aliasTable.get(rotateChars(beanName));
      if (alias != null)
        return Beans.instantiate(cl, alias);
      else
        throw e;
    }
  }

  public static Class forName(String className,
                  boolean initialize,
                  ClassLoader loader)
                           throws ClassNotFoundException {
    try {
      // The initialize flag and loader are reused unchanged for the alias attempt.
      return Class.forName(className, initialize, loader);
      } catch(ClassNotFoundException e) {
      String alias = (String)aliasTable.get(rotateChars(className));
      if (alias != null)
        return Class.forName(alias, initialize, loader);
      else
        throw e;
    }
  }

  public static Class forName(String className)
                           throws ClassNotFoundException {
    try {
      // Class.forName(String) resolves through the loader that defined ClassAliasLoader, and the
      // alias retry below uses that same loader.
      return Class.forName(className);
      } catch(ClassNotFoundException e) {
      String alias = (String)aliasTable.get(rotateChars(className));
      if (alias != null)
        return Class.forName(alias);
      else
        throw e;
    }
  }
}
