package app.resource.ids.settings;

import app.resource.ids.AppResourceIds;

/** The JBD register 0x2E: the enable bits of temperature sensors 1 to 8. */
public class SecondarySettings extends PrimarySettings {
    public SecondarySettings() {
        // '.' is 0x2E, the register that is written. State 1 tags its rows as that block.
        super('.', 1, new int[]{AppResourceIds.str_temp_1, AppResourceIds.str_temp_2, AppResourceIds.str_temp_3,
                AppResourceIds.str_temp_4, AppResourceIds.str_temp_5, AppResourceIds.str_temp_6,
                AppResourceIds.str_temp_7, AppResourceIds.str_temp_8});
    }
}
