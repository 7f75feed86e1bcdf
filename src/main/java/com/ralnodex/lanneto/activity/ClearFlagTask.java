package com.ralnodex.lanneto.activity;

import java.util.TimerTask;

/**
 * Resets the static MainActivity.isExit flag when the timer fires.
 */
class ClearFlagTask extends TimerTask {
    
    final MainActivity activity;

    ClearFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.isExit = false;
        
    }

}
