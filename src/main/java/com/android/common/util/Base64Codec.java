package com.android.common.util;

/**
 * Base64 codec over the standard alphabet with '=' padding. Encoding emits no line breaks;
 * decoding skips whitespace and returns null for malformed input.
 */
public final class Base64Codec {

    // Selects the sign bit of a byte promoted to int
    private static final int SIGN_BIT = -128;

    private static final int SHIFT_HIGH_NIBBLE = 16;

    // This is the number of bits in a byte
    private static final int BYTE_BITS = 8;

    // Number of characters in the Base64 alphabet
    private static final int ENCODED_CHARS = 64;

    // Each encoded quad has four characters. Each triple has three bytes
    private static final int QUAD_SIZE = 4;
    /**
     * Four 6-bit characters carry 24 bits, the same as three 8-bit bytes.
     */
    private static final int BITS_PER_TRIPLE = QUAD_SIZE * 6;

    // Size of the decode table for valid Base64Codec characters
    private static final int TABLE_SIZE = 128;

    /**
     * Decides whether the specified <code>char</code> is considered
     * whitespace
     *
     * @param ch Character to check
     * @return Boolean value indicating whether or not the specified <code>char</code>
     * is whitespace
     */
    private static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    private static char PAD_CHAR = '=';

    /**
     * Determines if a <code>char</code> matches the Base64Codec padding character '='
     *
     * @param ch Character to check
     * @return Boolean value indicating whether or not the specified <code>char</code>
     * is the Base64Codec padding character
     */
    private static boolean isPadding(char ch) {

        return ch == PAD_CHAR;

    }

    /**
     * Indexed by character code, so only codes below TABLE_SIZE can be looked up;
     * isValidBase64Char checks this bound before indexing.
     */
    private static byte[] DECODE_TABLE = new byte[TABLE_SIZE];
    private static char[] ENCODE_TABLE = new char[ENCODED_CHARS];

    /*
     * Builds the decode and encode tables; characters outside the alphabet decode to -1
     */
    static {

        // Load default values for the decode table
        for(int i = 0; i < TABLE_SIZE; i++) {
            // -1 marks characters outside the alphabet; '=' keeps this value, so padding never
            // passes isValidBase64Char.
            DECODE_TABLE[i] = -1;
        }

        // A-Z map to the values 0-25
        for(int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i  - 'A');
        }

        for(int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i  - 'a' + 26);
        }

        for(int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i  - '0' + 52);
        }

        DECODE_TABLE['+'] = (byte) 62;
        DECODE_TABLE['/'] = (byte) 63;

        // ENCODE_TABLE is the inverse of DECODE_TABLE: ENCODE_TABLE[DECODE_TABLE[c]] == c for
        // every alphabet character.
        for(int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for(int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        for(int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';

    }

    /**
     * Base64-encodes a <code>byte</code> array
     *
     * @param binaryData The <code>byte</code> array that is to be Base64-encoded
     * @return The Base64Codec-encoded <code>String</code>, or <code>null</code> for <code>null</code> input
     */
    public static String encode(byte[] binaryData) {

        // Returned string value
        String retString;

        // Number of encoded quads
        int encodedLength;

        // Length (size) of the binary value in bits
        int binaryDataBitLength;

        // Bits left after the last complete triple: 0, 8 or 16
        int remainderBits;

        // Number of complete triples
        int tripleCount;

        // Counts the encoded triples
        int iterations;

        // Index variable; will iterate over binaryData
        int index = 0;

        // Position in encodedData
        int i = 0;

        // Binary octets of a triple
        byte octetOne;
        byte octetTwo;
        byte octetThree;

        // Low-order bits carried into the following character
        byte lowBitsOne;
        byte lowBitsTwo;

        // High-order bits shifted down without sign extension
        byte highBitsOne;
        byte highBitsTwo;
        byte highBitsThree;

        char[] encodedData;

        if(binaryData == null) {

            retString = null;

        } else {

            // Number of bits to encode
            binaryDataBitLength = (binaryData.length) * BYTE_BITS;

            // Make sure input data exists
            if(binaryDataBitLength == 0) {

                retString = "";

            } else {

                // Example: 5 bytes are 40 bits, so remainderBits is 16 and tripleCount is 1,
                // giving 2 quads and 8 characters.
                remainderBits = binaryDataBitLength % BITS_PER_TRIPLE;
                tripleCount = binaryDataBitLength / BITS_PER_TRIPLE;

                // One quad per triple, plus one padded quad for leftover bytes
                encodedLength = remainderBits != 0 ? tripleCount + 1 : tripleCount;

                // Output length is always a multiple of four; a partial triple still takes a full
                // quad.
                encodedData = new char[encodedLength * QUAD_SIZE];

                iterations = 0;
                while(iterations < tripleCount) {

                    // Get three bytes of data to encode
                    octetOne = binaryData[index++];
                    octetTwo = binaryData[index++];
                    octetThree = binaryData[index++];

                    lowBitsTwo = (byte) (octetTwo & 0x0f);
                    lowBitsOne = (byte) (octetOne & 0x03);

                    // Clear the bits that sign extension shifted in
                    highBitsOne = (octetOne & SIGN_BIT) == 0 ? (byte) (octetOne >> 2) : (byte) (octetOne >> 2 ^ 0xc0);

                    highBitsTwo = (octetTwo & SIGN_BIT) == 0 ? (byte) (octetTwo >> 4) : (byte) (octetTwo >> 4 ^ 0xf0);

                    highBitsThree = (octetThree & SIGN_BIT) == 0 ? (byte) (octetThree >> 6) : (byte) (octetThree >> 6 ^ 0xfc);

                    // Set up character quad
                    encodedData[i++] = ENCODE_TABLE[highBitsOne];
                    // The low 2 bits of the first byte become bits 4-5 and sit above the high 4
                    // bits of the second byte.
                    encodedData[i++] = ENCODE_TABLE[highBitsTwo | lowBitsOne << 4];
                    encodedData[i++] = ENCODE_TABLE[highBitsThree | lowBitsTwo << 2];
                    // The low 6 bits of the third byte need no shift, so no sign handling is
                    // needed here.
                    encodedData[i++] = ENCODE_TABLE[octetThree & 0x3f];

                    iterations++;

                }

                // Test for padding...
                if(remainderBits == 8) {

                    // One byte left
                    octetOne = binaryData[index];

                    lowBitsOne = (byte) (octetOne & 0x03);

                    highBitsOne = (octetOne & SIGN_BIT) == 0 ? (byte) (octetOne >> 2) : (byte) (octetOne >> 2 ^ 0xc0);

                    // Set up character quad
                    encodedData[i++] = ENCODE_TABLE[highBitsOne];
                    // The 2 leftover bits are padded on the right with zero bits to fill a 6-bit
                    // character.
                    encodedData[i++] = ENCODE_TABLE[lowBitsOne << 4];
                    encodedData[i++] = PAD_CHAR;
                    encodedData[i++] = PAD_CHAR;

                } else if(remainderBits == 16) {

                    // Two bytes left
                    octetOne = binaryData[index];
                    octetTwo = binaryData[index + 1];

                    lowBitsTwo = (byte) (octetTwo & 0x0f);
                    lowBitsOne = (byte) (octetOne & 0x03);

                    highBitsOne = (octetOne & SIGN_BIT) == 0 ? (byte) (octetOne >> 2) : (byte) (octetOne >> 2 ^ 0xc0);

                    highBitsTwo = (octetTwo & SIGN_BIT) == 0 ? (byte) (octetTwo >> 4) : (byte) (octetTwo >> 4 ^ 0xf0);

                    // Set up character quad
                    encodedData[i++] = ENCODE_TABLE[highBitsOne];
                    encodedData[i++] = ENCODE_TABLE[highBitsTwo | lowBitsOne << 4];
                    // The 4 leftover bits are shifted left and padded with two zero bits.
                    encodedData[i++] = ENCODE_TABLE[lowBitsTwo << 2];
                    encodedData[i++] = PAD_CHAR;

                }

                retString = new String(encodedData);

            }

        }

        return retString;

    }


    /**
     * Decodes Base64 text, ignoring whitespace
     *
     * @param encoded The encoded text
     * @return The decoded bytes, or <code>null</code> if the input is <code>null</code> or invalid
     */
    public static byte[] decode(String encoded) {

        // Returned binary data; stays null for invalid input
        byte[] retData = null;

        // String converted to a character array
        char[] encodedArray;

        // Length of the data without whitespace
        int encodedArrayLength;

        // Number of 4-character quads to decode
        int quadCount;

        // Decoded data assuming no padding
        byte[] decodedData;

        // Position in encodedArray
        int index = 0;

        // Position in decodedData
        int dataIndex = 0;

        // Number of quads decoded in the loop
        int quad;

        // Characters of the current quad
        char charOne;
        char charTwo;
        char charThree;
        char charFour;

        // 6-bit values of the current quad
        byte decodeQuadOne;
        byte decodeQuadTwo;
        byte decodeQuadThree;
        byte decodeQuadFour;

        if(encoded != null) {

            // Convert string to character array
            encodedArray = encoded.toCharArray();

            // Remove white space characters from input
            encodedArrayLength = removeWhitespace(encodedArray);

            // Input must consist of complete quads
            if(encodedArrayLength % QUAD_SIZE == 0) {

                quadCount = encodedArrayLength / QUAD_SIZE;

                if(quadCount != 0) {      // Actual data present

                    // Sized as if nothing were padded; a padded last quad is handled by copying
                    // into a shorter array.
                    decodedData = new byte[quadCount * 3];

                    // All quads except the last must not contain padding
                    for(quad = 0; quad < quadCount - 1; quad++) {

                        charOne = encodedArray[index++];
                        if(!isValidBase64Char(charOne)) {
                            // retData is still null here, so any invalid character makes the whole
                            // decode return null.
                            return retData;
                        }

                        charTwo = encodedArray[index++];
                        if(!isValidBase64Char(charTwo)) {
                            return retData;
                        }

                        charThree = encodedArray[index++];
                        if(!isValidBase64Char(charThree)) {
                            return retData;
                        }

                        charFour = encodedArray[index++];
                        if(!isValidBase64Char(charFour)) {
                            return retData;
                        }

                        // Convert from Base64Codec to binary data
                        decodeQuadOne = DECODE_TABLE[charOne];
                        decodeQuadTwo = DECODE_TABLE[charTwo];
                        decodeQuadThree = DECODE_TABLE[charThree];
                        decodeQuadFour = DECODE_TABLE[charFour];

                        // Table values are 0..63 and never negative, so >> shifts in no sign bits.
                        decodedData[dataIndex++] = (byte) (decodeQuadOne << 2 | decodeQuadTwo >> 4);
                        // >> binds tighter than &, so this is (decodeQuadThree >> 2) & 0x0f.
                        decodedData[dataIndex++] = (byte) ((decodeQuadTwo & 0x0f) << 4 | decodeQuadThree >> 2 & 0x0f);
                        // The cast to byte drops the bits that << 6 pushes above bit 7.
                        decodedData[dataIndex++] = (byte) (decodeQuadThree << 6 | decodeQuadFour);

                    }

                    // The last quad may end with padding
                    charOne = encodedArray[index++];
                    // Padding in the first or second position of the last quad fails this check
                    // and returns null.
                    if(isValidBase64Char(charOne)) {
                        charTwo = encodedArray[index++];
                        if(isValidBase64Char(charTwo)) {

                            decodeQuadOne = DECODE_TABLE[charOne];
                            decodeQuadTwo = DECODE_TABLE[charTwo];

                            // These two characters are read without a check so that the branches
                            // below can tell data from padding.
                            charThree = encodedArray[index++];
                            charFour = encodedArray[index++];

                            // Normal four-character quad
                            if(isValidBase64Char(charThree) && isValidBase64Char(charFour)) {

                                decodeQuadThree = DECODE_TABLE[charThree];
                                decodeQuadFour = DECODE_TABLE[charFour];

                                decodedData[dataIndex++] = (byte) (decodeQuadOne << 2 | decodeQuadTwo >> 4);
                                decodedData[dataIndex++] = (byte) ((decodeQuadTwo & 0x0f) << 4 | decodeQuadThree >> 2 & 0x0f);
                                decodedData[dataIndex++] = (byte) (decodeQuadThree << 6 | decodeQuadFour);

                                return decodedData;

                            }

                            // Two characters + two PAD_CHAR: one byte
                            if(isPadding(charThree) && isPadding(charFour)) {

                                // The unused bits of the second character must be zero
                                if((decodeQuadTwo & 0x0f) == 0) {

                                    // quad * 3 bytes come from the full quads, and the one byte
                                    // decoded here goes at dataIndex.
                                    retData = new byte[quad * 3 + 1];
                                    System.arraycopy(decodedData, 0, retData, 0, quad * 3);

                                    retData[dataIndex] = (byte) (decodeQuadOne << 2 | decodeQuadTwo >> 4);

                                }

                                // Null when the unused-bits check failed.
                                return retData;

                            }

                            // Three characters + PAD_CHAR: two bytes
                            if(!isPadding(charThree) && isPadding(charFour)) {

                                decodeQuadThree = DECODE_TABLE[charThree];

                                // The unused bits of the third character must be zero
                                if((decodeQuadThree & 0x03) == 0) {

                                    retData = new byte[quad * 3 + 2];
                                    System.arraycopy(decodedData, 0, retData, 0, quad * 3);

                                    retData[dataIndex] = (byte) (decodeQuadOne << 2 | decodeQuadTwo >> 4);
                                    retData[dataIndex + 1] = (byte) ((decodeQuadTwo & 0x0f) << 4 | decodeQuadThree >> 2 & 0x0f);

                                    return retData;

                                }

                            }

                            // Reached with retData still null when the last two characters match
                            // no accepted pattern or carry unused bits.
                            return retData;

                        }

                    }

                    return retData;

                }

                // No actual data
                retData = new byte[0];

            }

        }

        return retData;

    }

    /**
     * Moves the non-whitespace characters of the array to its front
     *
     * Because <code>char</code> arrays are always a fixed length, this method
     * returns how many characters at the front of the array are meaningful
     *
     * @param s The array from which whitespace is to be removed
     * @return Number of non-whitespace characters now at the front of the array
     */
    private static int removeWhitespace(char[] s) {
        int i = 0;
        int j = 0;

        if(s != null) {
            // Compacts in place; entries at positions j and beyond keep stale characters and must
            // be ignored.
            for(i = 0, j = 0; i < s.length; i++) {
                if(!isWhitespace(s[i])) {
                    s[j++] = s[i];
                }
            }
        }

        return j;

    }

    /**
     * Verifies that the character is valid Base64Codec data
     *
     * @param ch Character to check
     * @return True if the character is valid Base64Codec data; false otherwise
     */
    private static boolean isValidBase64Char(char ch) {

        // Characters beyond the decode table are never valid
        return (ch < 128) && (DECODE_TABLE[ch] != -1);

    }

}
