/*
 * Shows the app's preference screen from R.xml.preferences and keeps two settings mutually
 * exclusive based on the isSelf switch: when it is on, dbloc is enabled and Qversion disabled, and
 * when it is off, the reverse. The same enable/disable mapping runs once on creation from the
 * stored value and again on each click of the switch.
 */
package top.dalsazo.mqme.Activity;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.SwitchPreference;

import top.dalsazo.mqme.R;

public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener{
    SwitchPreference selfSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // The cast and the later getSharedPreferences calls assume the preferences XML defines a
        // SwitchPreference with key isSelf.
        selfSwitch = (SwitchPreference) findPreference("isSelf");

        // A missing isSelf entry counts as false, so dbloc starts disabled and Qversion enabled.
        if(selfSwitch.getSharedPreferences().getBoolean("isSelf", false)){
            ((EditTextPreference)findPreference("dbloc")).setEnabled(true);
            ((ListPreference)findPreference("Qversion")).setEnabled(false);
        }
        else{
            ((EditTextPreference)findPreference("dbloc")).setEnabled(false);
            ((ListPreference)findPreference("Qversion")).setEnabled(true);
        }

        selfSwitch.setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if(preference.getKey().equals("isSelf")){
            // Re-reads the stored isSelf flag rather than the switch widget and applies the same
            // mapping as onCreate.
            if(selfSwitch.getSharedPreferences().getBoolean("isSelf", false)){
                ((EditTextPreference)findPreference("dbloc")).setEnabled(true);
                ((ListPreference)findPreference("Qversion")).setEnabled(false);
            }
            else{
                ((EditTextPreference)findPreference("dbloc")).setEnabled(false);
                ((ListPreference)findPreference("Qversion")).setEnabled(true);
            }
        }
        // Returning true reports the click as handled for every preference passed in.
        return true;
    }
}
