package barcode2;

import barcode.SharedStacklessException;
import barcode.StacklessException;
import logging.ErrorLogger;

/**
 * <p>Encapsulates functionality common to UPC and EAN formats.</p>
 */
public abstract class UpcEanUtil extends ErrorLogger {
  public static final int[] guardPattern = {1, 1, 1};
  public static final int[] middlePattern = {1, 1, 1, 1,1};


  public static final int[] upceEndPattern = {1, 1, 1, 1, 1, 1};
  /**
   * Each entry is four bar and space widths summing to 7 modules.
   */
  public static final int[][] lPatterns = {
          {3, 2, 1, 1}, // 0
          {2, 2, 2, 1}, // 1
          {2, 1, 2, 2}, // 2
          {1, 4, 1, 1}, // 3
          {1, 1, 3, 2}, // 4
          {1, 2, 3, 1}, // 5
          {1, 1, 1, 4}, // 6
          {1, 3, 1, 2}, // 7
          {1, 2, 1, 3}, // 8
          {3, 1, 1, 2}  // 9
  };
  /**
   * This is filled once in the static block below; entries 10 to 19 hold the reversed widths.
   */
  public static final int[][] lgPatterns = new int[20][];

  // Entries 0-9 are the L patterns, entries 10-19 the same patterns reversed
  static {
    System.arraycopy(lPatterns, 0, lgPatterns, 0, 10);
    for (int i = 10; i < 20; i++) {
      int[] widths = lPatterns[i - 10];
      int[] reversedWidths = new int[widths.length];
      for (int j = 0; j < widths.length; j++) {
        reversedWidths[j] = widths[widths.length - j - 1];
      }
      lgPatterns[i] = reversedWidths;
    }
  }

  /**
   * Computes the UPC/EAN checksum on a string of digits, and reports
   * whether the checksum is correct or not.
   */
  public static boolean isValidChecksum(CharSequence s) throws SharedStacklessException {
    int length = s.length();
    if (length == 0) {
      // Empty input reports invalid instead of throwing.
      return false;
    }

    // A non-digit last character yields -1, which never equals a computed check digit.
    int check = Character.digit(s.charAt(length - 1), 10);
    return computeChecksum(s.subSequence(0, length - 1)) == check;
  }

  /**
   * Computes the UPC/EAN check digit for a string of digits.
   */
  public static int computeChecksum(CharSequence s) throws SharedStacklessException {
    int length = s.length();
    int sum = 0;
    // Weights run 3, 1, 3, ... from the rightmost digit. For example, "123" gives (3 + 1) × 3 + 2
    // = 14, so the check digit is (1000 - 14) % 10 = 6.
    for (int i = length - 1; i >= 0; i -= 2) {
      // Subtracting '0' accepts only ASCII 0 to 9; anything else throws the shared exception.
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw StacklessException.stackTraceEnabled ? new SharedStacklessException() : SharedStacklessException.INSTANCE;
      }
      sum += digit;
    }
    sum *= 3;
    for (int i = length - 2; i >= 0; i -= 2) {
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw StacklessException.stackTraceEnabled ? new SharedStacklessException() : SharedStacklessException.INSTANCE;
      }
      sum += digit;
    }
    // Subtracting from 1000 keeps the remainder non-negative. Twelve digits give a sum of at most
    // 216.
    return (1000 - sum) % 10;
  }
}
