/*
 * Checks per-module license keys and records which modules have passed. validate looks up the
 * module's product name and fetches its key from NdLicenseKey. It splits the key into seven
 * dash-separated fields and checks the module number, an optional MMddyyyy expiry, and a
 * 13-character checksum built from the other fields. On success it sets the module's flag; any
 * failure prints a message and throws InternalError. requireValid only reads that flag, so
 * validate must have run for the module first.
 */
package COM.zenvenix.util;

import java.util.Date;
import java.util.StringTokenizer;

public class LicenseChecker {
  private static int moduleCount = 11;

  // Validation flag for each module.
  private static boolean[] validFlags = {
    false, false, false, false, false, false,
    false, false, false, false, false,
  };

  private static char[] elevenDigits = {
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
  };
  private static char[][] encodedProductNames = {
  };
  private static char[] threeDigits = {
    '1', '2', '3',
  };
  private static char[] sixDigits = {
    '1', '2', '3', '4', '5', '6',
  };
  private static char[] fifteenDigits = {
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
    'A', 'B', 'C', 'D', 'E',
  };

  /**
   * Check to see that a module is validated.
   */

  public static void requireValid(int moduleId) {
    // Ids outside 0 to 10 throw ArrayIndexOutOfBoundsException before any message is built.
    if (!LicenseChecker.validFlags[moduleId]) {
      throw
        new InternalError(
          LicenseChecker.decode(LicenseChecker.internalErrorPrefix)
            + LicenseChecker.keyFor(moduleId));
    }
  }

  private static String keyFor(int moduleId) {
    // Ids at or above moduleCount give null instead of a name.
    if (moduleId < LicenseChecker.moduleCount)
      return LicenseChecker.decode(LicenseChecker.encodedProductNames[moduleId]);
    else
      return null;
  }

  // Parse an MMddyyyy date string.
  private static Date parseDate(String expDateString) {
    // The caller has already checked that the string has eight characters. Non-digit text makes
    // Integer.valueOf throw NumberFormatException.
    String month = expDateString.substring(0, 2);
    String day = expDateString.substring(2, 4);
    String year = expDateString.substring(4, 8);
    // The Date constructor takes years since 1900 and a zero-based month, and gives local midnight
    // at the start of that day.
    return
      new Date(Integer.valueOf(year).intValue() - 1900,
               Integer.valueOf(month).intValue() - 1,
               Integer.valueOf(day).intValue());
  }

  private static void fail(String message) {
    System.out.println(message);
    // Every failure path ends in this throw, so no code after a fail call runs.
    throw new InternalError(message);
  }

  public static void validate(int moduleId) {
    Date expirationDate = null;

    // A module that has already passed returns at once, without its expiry being checked again.
    if (LicenseChecker.validFlags[moduleId]) {
      return ;// previously validated, fast return
    }

    // Split the license key into its fields.
    String key = NdLicenseKey.describeProduct(LicenseChecker.keyFor(moduleId));
    StringTokenizer tok
      = new StringTokenizer(key, "-");

    // Any count other than seven fails here. StringTokenizer treats two adjacent dashes as one
    // separator, so an empty field lowers the count.
    if (tok.countTokens() != 7) {
      fail(
        LicenseChecker.decode(LicenseChecker.invalidFormatMessage)
          + "\n"
          + LicenseChecker.decode(LicenseChecker.invalidLengthMessage)
          + key);
    }

    // Grab the key components.
    String crossbar = (String)tok.nextElement();
    String ersatzReflector = (String)tok.nextElement();
    String manglerFactor = (String)tok.nextElement();
    String intrinsicModulator = (String)tok.nextElement();
    String opaqueInstructor = (String)tok.nextElement();
    String metabasis = (String)tok.nextElement();
    String expirationDateString = (String)tok.nextElement();

    // Unless the key never expires, the last field is an MMddyyyy
    // expiration date.
    if (!expirationDateString
           .equalsIgnoreCase(LicenseChecker.decode(LicenseChecker.noExpirationMarker))) {
      if (expirationDateString.length() != 8) {
        fail(
          LicenseChecker.decode(LicenseChecker.badDateMessage)
            + key);
      } else {
        expirationDate = parseDate(expirationDateString);
      }
    }

    // The first field must be the module's own number. A non-numeric value makes Integer.valueOf
    // throw NumberFormatException.
    if (moduleId != Integer.valueOf(crossbar).intValue()) {
      fail(LicenseChecker.decode(LicenseChecker.wrongProductMessage) + key);
    }

    // Weighted sum of the numeric fields other than the checksum field; int arithmetic wraps on
    // overflow.
    int computedCode
      = Integer.valueOf(crossbar).intValue() * 100000001
          + Integer.valueOf(ersatzReflector).intValue() * 864201
          + Integer.valueOf(manglerFactor).intValue() * 111
          + Integer.valueOf(intrinsicModulator).intValue() * 1973631
          + Integer.valueOf(metabasis).intValue() * 13579;

    if (!expirationDateString
           .equalsIgnoreCase(LicenseChecker.decode(LicenseChecker.noExpirationMarker))) {
      // A dated key also adds its eight date digits, read as one decimal number and weighted by
      // 479.
      computedCode += Integer.valueOf(expirationDateString).intValue() * 479;
    }

    // Fix it up a bit...
    computedCode
      = ((computedCode & 0xF0000000) >>> 28)
          | ((computedCode & 0x000000F) << 28)
          | (computedCode & 0x0F000000)
          | (computedCode & 0x000000F0)
          | ((computedCode & 0x00F00000) >>> 12)
          | ((computedCode & 0x00000F00) << 12)
          | (computedCode & 0x000F0000)
          | (computedCode & 0x0000F000);

    // And widen to 64 bits...
    long longCode
      = (((long)(computedCode ^ 0x13572468)) << 32)
          | ((long)(computedCode ^ 0xABADCAFE)) & 0x00000000FFFFFFFFL;

    // Encode as 13 5-bit strings comprising 65 bits, of which we will
    // ignore the most significant bit, then compare to what was sent.
    StringBuffer encode = new StringBuffer();

    // At this point nibbles 7 and 0, and nibbles 5 and 2, have been swapped (0x12345678 becomes
    // 0x82645371), and the result has been widened to 64 bits with each half XORed by a different
    // constant. Each pass takes the low five bits as a base32Digits index, least significant
    // first. After 13 passes only four real bits remain, so the last digit's top bit comes from
    // the zero fill.
    for (int k = 0; k < 13; k++) {
      encode.append(LicenseChecker.base32Digits[(int)(longCode & 0x1F)]);
      longCode >>>= 5;      // Note: Zero-fill right shift!!!
    }

    // The fifth field must match the 13 characters exactly, including case.
    if (!encode.toString().equals(opaqueInstructor)) {
      fail(
        LicenseChecker.decode(LicenseChecker.checksumMessage)
          + key
          + LicenseChecker.decode(LicenseChecker.checksumSuffix));
    } else {
      // The flag is set before the expiry check below, which clears it again for an expired key.
      LicenseChecker.validFlags[Integer.valueOf(crossbar).intValue()] = true;
    }

    // A dated key counts as expired from local midnight at the start of its expiry day.
    if (!expirationDateString
           .equalsIgnoreCase(LicenseChecker.decode(LicenseChecker.noExpirationMarker))
          && new Date().after(expirationDate)) {
      LicenseChecker.validFlags[Integer.valueOf(crossbar).intValue()] = false;
      fail(LicenseChecker.decode(LicenseChecker.expiredMessage) + expirationDateString);
    }
  }

  //
  // Undo the XOR encoding of the hidden strings.
  //
  private static String decode(char[] encoded) {
    // Even positions are XORed with 0xEF and odd positions with 0xBE. The length is kept, and
    // applying the same XORs again gives back the input.
    char[] result = new char[encoded.length];

    for (int k = 0; k < encoded.length; k++) {
      if (k % 2 != 0) {
        result[k] = (char)(encoded[k] ^ 0xBE);
      } else {
        result[k] = (char)(encoded[k] ^ 0xEF);
      }
    }
    return new String(result);
  }

  private static char[] noExpirationMarker = {
  };
  private static char[] invalidFormatMessage = {
  };
  private static char[] invalidLengthMessage = {
  };
  private static char[] badDateMessage = {
  };
  private static char[] checksumMessage = {
  };
  private static char[] checksumSuffix = {
  };
  private static char[] expiredMessage = {
  };
  private static char[] internalErrorPrefix = {
  };
  private static char[] wrongProductMessage = {
  };
  /**
   * Thirty-two symbols, one for each five-bit value. O, V, W and Y are not among them.
   */
  private static char[] base32Digits = {
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
    'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
    'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'X', 'Z',
  };
}
