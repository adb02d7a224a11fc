package pelvitia.o_app_yeast.utils.log;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * A not-growing fixed length character buffer that works as a thread-safe circular string buffer.
 * <p>
 * When there is no space left to append a new string, the oldest characters are overwritten,
 * so that the buffer always keeps the most recently appended characters.
 * <p>
 * To simplify the implementation:
 * 1) The oldest characters are replaced whenever we no longer have space left to append the new string
 * 2) The following is avoided:
 * - Resizing the buffer when it's full
 * - Reallocating a string whenever we do `append`
 * <p>
 * All public methods are synchronized on `this`.
 */
public class CircularStringBuffer {
	private final char[] buffer; // This will stay with maxCapacity length throughout this object's lifetime
	private final int maxCapacity;
	private int end; // Position where the next character is written, in [0, maxCapacity)
	private int length; // The total actual length of the buffer, which can either be maxCapacity or smaller than that

	/**
	 * A zero capacity would make the modulo in updateEndAndLength divide by zero, so it is
	 * rejected here.
	 */
	public CircularStringBuffer(int maxCapacity) {
		if (maxCapacity <= 0) {
			throw new IllegalArgumentException(
					"maxCapacity must be a positive value but was: " + maxCapacity);
		}

		this.maxCapacity = maxCapacity;
		end = 0;
		length = 0;
		buffer = new char[maxCapacity];
	}

	public synchronized CircularStringBuffer append(String string) {
		if (string == null) {
			// Null is stored as the four characters "null", as StringBuilder.append does.
			string = "null";
		}
		// A string longer than maxCapacity is still written in full, so only its last maxCapacity
		// characters survive.
		int remainingCharacters = string.length();
		// stringOffset holds the offset to the next "unread character" from the string to be appended
		int stringOffset = 0;
		// We will iterate on the given string and write into the buffer,
		// one chunk at a time, as we still have available space.
		while (remainingCharacters > 0) {
			/*
			 * We always write chars into this buffer from `end`, so at most
			 * maxCapacity - end characters are appended per iteration before
			 * wrapping around to the start of the buffer.
			 */
			int charactersToAppendThisIteration = Math.min(remainingCharacters, maxCapacity - end);
			// Example: capacity 10, end 8, appending 5 characters writes 2 at indices 8 and 9,
			// then 3 from index 0.
			string.getChars(stringOffset, stringOffset + charactersToAppendThisIteration, buffer, end);
			updateEndAndLength(charactersToAppendThisIteration);
			remainingCharacters -= charactersToAppendThisIteration;
			stringOffset += charactersToAppendThisIteration;
		}

		return this;
	}

	/**
	 * Before the buffer fills, end always equals length, so rotation only happens once it is full.
	 * Example: capacity 5 holding "abcde", then appending "fg", stores "fgcde" with end 2;
	 * rotating gives "cdefg".
	 */
	@NonNull
	@Override
	public synchronized String toString() {
		/*
		 * If we have overwritten the previous characters by
		 * appending a new string, then we have to "sort" the
		 * buffer before we return it as string.
		 */
		if (end != length && end > 0) {
			// When the part before `end` is the smaller one
			if (end < length / 2) {
				// Copy only the smaller part and store it into memory
				char[] temp = Arrays.copyOfRange(buffer, 0, end);

				// Move the oldest characters to the start, then append the newest ones after them.
				System.arraycopy(buffer, end, buffer, 0, length - end);
				// Only the smaller part goes into temp, so the extra allocation is at most half of
				// length.
				System.arraycopy(temp, 0, buffer, length - end, end);
			}
			// When the part from `end` is the smaller one
			else {
				// length - end <= end, so let's save that into memory
				char[] temp = Arrays.copyOfRange(buffer, end, length);
				// System.arraycopy handles overlapping source and destination, so shifting the
				// head right within one array is correct.
				System.arraycopy(buffer, 0, buffer, length - end, end);
				System.arraycopy(temp, 0, buffer, 0, length - end);
			}

			// We've just sorted the buffer to always start at 0.
			end = 0;
		}

		/*
		 * After sorting, only one of 2 possibilities should remain,
		 * reflected below. If it isn't, let's throw.
		 */
		if (end != 0 && end != length) {
			// Reaching this means end and length disagree after rotation, which only a broken
			// internal state can cause.
			throw new IllegalStateException("Should never get here! end = " + end + ", length = " + length + ", maxCapacity = " + maxCapacity);
		}

		if (length == 0) {
			return "";
		}

		// After rotation end is 0, so later appends overwrite the oldest characters first.
		return String.valueOf(buffer, 0, length);
	}

	public synchronized int length() {
		return length;
	}

	public synchronized void reset() {
		// Only the counters are cleared; old characters stay in the array but are overwritten
		// before they can be read again.
		length = 0;
		end = 0;
	}

	private void updateEndAndLength(int charactersAdded) {
		// This will always be 0 <= end < maxCapacity, because 0 < maxCapacity.
		end = (end + charactersAdded) % maxCapacity;
		// Length saturates: with capacity 10 and length 8, adding 5 gives 10.
		length = Math.min(maxCapacity, length + charactersAdded);
	}
}
