package com.Telsalor.pink;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy text, opened from the grid's "Privacy" link.
 */
public class InfoPage extends AppCompatActivity {

    public InfoPage() {
        super(R.layout.activity_info_page);
    }
}
