/*
 * Holds a block type, a mixed flag and two eagerly created Granules.
 */
package com.ralnodex.lanneto.decoder;

class Channel {
    int blockType;
    int mixed;
    Granule[] granules=new Granule[2];
    public Channel(){
        granules[0]=new Granule();
        granules[1]=new Granule();
    }
}
