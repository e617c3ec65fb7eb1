/*
 * Stores one string under the key "Notif" in the default SharedPreferences; getNotified returns an
 * empty string until setNotified has run.
 */
package com.ralrovex.turkishhome;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MemoryStorage {
    private SharedPreferences preferences;
    public MemoryStorage(Context context){
        preferences= PreferenceManager.getDefaultSharedPreferences(context);
    }


    public String getNotified(){
        return preferences.getString("Notif","");
    }

    public void setNotified(String notif){
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("Notif",notif);
        // commit writes synchronously, and its success result is ignored.
        editor.commit();
    }

}
