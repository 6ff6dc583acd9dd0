/*
 * Logs a debug message with a running count of broadcasts received by this receiver class in the
 * current process.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ScheduleReceiver extends BroadcastReceiver {
    /**
     * Static so that the count is kept across receiver instances; it restarts at 0 with the
     * process.
     */
    public static int receiveCount;

    @Override
    public void onReceive(Context context, Intent intent) {
		Log.d("Receiver", new StringBuilder().append("Hey im working!!!!!").append(String.valueOf(receiveCount)).toString());
		receiveCount++;
    }

    
}
