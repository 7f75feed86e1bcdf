/*
 * Holds four short arrays. The constructor replaces the preset-size defaults with the caller's
 * array references, so the stored lengths are whatever the caller passes.
 */
package com.ralnodex.lanneto.decoder;

class TableSet {
    short[] firstCodes = new short[23];
    short[] secondCodes = new short[22];
    short[] thirdCodes = new short[14];
    short[] fourthCodes = new short[13];
    public TableSet(short[] firstCodes, short[] secondCodes, short[] thirdCodes, short[] fourthCodes) {
        this.firstCodes = firstCodes;
        this.secondCodes = secondCodes;
        this.thirdCodes = thirdCodes;
        this.fourthCodes = fourthCodes;
    }
}
