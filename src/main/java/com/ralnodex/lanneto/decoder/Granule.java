/*
 * Pairs two FrameState objects, both created at construction time.
 */
package com.ralnodex.lanneto.decoder;

class Granule {
    FrameState[] channels=new FrameState[2];
    public Granule(){
        channels[0]=new FrameState();
        channels[1]=new FrameState();
    }
}
