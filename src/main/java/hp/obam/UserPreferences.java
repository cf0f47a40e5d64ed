/*
 * Keeps string preferences in a hashtable and adds merging, prefix-based filtering and a
 * plain-text file format of "key:\tvalue" lines. The removal loops walk a key array that getKeys
 * copies under the table's lock, rather than the live table. writeFile and toString sort those
 * keys first, and readFile parses the same line format back in.
 */
package hp.obam;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This is a map from keys to values. 
 * In an Obam context these tables will only contain strings.
 */
public class UserPreferences implements Serializable, Cloneable
{
  private Hashtable hashtable = new Hashtable();
  
  public Object clone() throws CloneNotSupportedException {
    UserPreferences newPrefs = (UserPreferences) super.clone();
    // super.clone copies only the field reference, so without cloning the table the two objects
    // would share entries; the table clone is shallow, which is enough for string values.
    newPrefs.hashtable = (Hashtable)this.hashtable.clone();
    return newPrefs;
  }
  
  public String get(String key) {
    return (String)hashtable.get(key);
  }
  public void put(String key, String value) {
    hashtable.put(key,value);
  }

  /**
   * Without force, this only replaces an existing key; put("a","1",false) on an empty table adds
   * nothing.
   */
  public void put(String key, String value, boolean force) {
    if ( force || containsKey(key) )
      hashtable.put(key,value);
  }

  public void remove(String key) {
    hashtable.remove(key);
  }
  public boolean containsKey(String key) {
    return hashtable.containsKey(key);
  }
  
  /**
   * Modifies 'this' to contain all preferences originally in 'this'
   * plus all in 'theOther', while values in 'theOther' overwrite
   * values in 'this'.
   */
  public void merge(UserPreferences theOther) {
    String[] keys = theOther.getKeys();
    for (int i=0;i<keys.length;i++) {
      put( keys[i], theOther.get(keys[i]) );
    }
  }

  public void removeMatching(String prefix) {
    String[] keys = getKeys();
    for (int i=0;i<keys.length;i++)
      if (keys[i].startsWith(prefix))
	remove(keys[i]);
  }

  public void removeNotMatching(String[] prefixes, String[] suffixes) {

    // keepers holds every prefix+suffix concatenation; prefixes {"x."} with suffixes {"a","b"}
    // keeps only "x.a" and "x.b", and an empty array of either kind removes every key.
    Hashtable keepers
      = new Hashtable( prefixes.length * suffixes.length * 2 );

    for (int i=0;i<prefixes.length;i++) {
      String prefix = prefixes[i];
      for (int j=0;j<suffixes.length;j++) {
	String key = prefix + suffixes[j];

	keepers.put(key, key);
      }
    }

    String[] keys = getKeys();
    for (int i=0;i<keys.length;i++) {

      if ( ! keepers.containsKey(keys[i]) )
	remove(keys[i]);
    }
  }

  public void removeDuplicates(UserPreferences theOther) {
    String[] keys = getKeys();
    for (int i=0;i<keys.length;i++) {
      // Hashtable holds no null values, so get on a snapshot key is non-null; keys absent from
      // theOther compare unequal and stay.
      if ( get(keys[i]).equals(theOther.get(keys[i])) )
        remove(keys[i]);
    }
  }

  public void writeFile(String filename, String encoding) throws IOException {
    String[] keys = getKeys();
    sortKeys(keys);

    BufferedWriter out;
    try {
      out = new BufferedWriter
        ( new OutputStreamWriter(new FileOutputStream(filename),encoding) );
    } catch (FileNotFoundException e) {
      Debug.devError
        ("Unable to create file '"+filename+"' (directory permissions?).");
      // An unopenable file is reported and skipped without throwing, so the caller sees no
      // exception.
      return;
    }

    for (int i=0;i<keys.length;i++) {
      out.write( keys[i]+":\t"+get(keys[i]) );
      out.newLine();
    }
    out.close();
  }

  public void readFile(String filename, String encoding) throws IOException {
    BufferedReader in = new BufferedReader
      ( new InputStreamReader(new FileInputStream(filename),encoding) );
    String line;
    while ( (line=in.readLine()) != null ) {
      if ( line.length() > 0 ) {
        // Splits at the first ":\t", so values may contain that pair but keys must not; a
        // non-empty line without it gives sp = -1 and substring throws.
        int sp = line.indexOf(":\t");
        put( line.substring(0,sp), line.substring(sp+2) );
      }
    }
    in.close();
  }

  public String toString() {
    String[] keys = getKeys();
    sortKeys(keys);

    StringBuffer str = new StringBuffer();
    for (int i=0;i<keys.length;i++) {
      String value = get(keys[i]);
      str.append(keys[i]).append(":\t").append(value).append("\n");
    }
    return str.toString();
  }

  /**
   * There is no version of Hashtable.keys() returning an array.
   */
  private String[] getKeys() {
    synchronized(hashtable) {
      String[] keys = new String[hashtable.size()];
      int count = 0;
      for (Enumeration e = hashtable.keys(); e.hasMoreElements();) {
        // The array was sized from size() inside the same lock, so count cannot pass its end.
        keys[count++] = (String)e.nextElement();
      }
      return keys;
    }
  }
  private static void sortKeys(String[] keys) {
    // Plain String.compareTo order, so "B" sorts before "a".
    SortComparator comp = new SortComparator() {
        public int compare(Object o1, Object o2) {
          return ((String)o1).compareTo((String)o2);
        }
      };
    (new ShellSort()).sort(keys,comp);
  }
}
