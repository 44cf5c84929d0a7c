package org.garvivo.android.dogsmemo;

/**
 * The work MainActivity starts on create: the settings that every screen reads.
 */
class StartupTask implements Task
{
    StartupTask(MainActivity mainActivity)
    {
        this.activity = mainActivity;
    }

    public void execute()
    {
        SettingsStore.getInstance().init(this.activity.getApplicationContext());
    }

    final MainActivity activity;
}
