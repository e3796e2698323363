/*
 * Launch screen that shows a blocking progress dialog and wires the what's-new and start buttons.
 * It then hands the dialog and both buttons to a NativeTaskRunner and executes it while the screen
 * is up.
 */
package com.landarix.questions;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        ProgressDialog dataProgressBar = new ProgressDialog(this);
        // Back presses cannot dismiss the dialog; it closes only when code calls dismiss.
        dataProgressBar.setCancelable(false);
        dataProgressBar.setMessage("Loading....");
        dataProgressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dataProgressBar.setProgress(0);
        // Max 100 matches the percentage that the download progress listener reports.
        dataProgressBar.setMax(100);
        dataProgressBar.show();


        Button whatsNewButton = findViewById(R.id.whatsnew);
        whatsNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // updateMessage stays null until newer data is found; any exception while
                    // showing the toast is swallowed.
                    Toast.makeText(StartActivity.this, ReleaseNotes.updateMessage, Toast.LENGTH_LONG).show();
                } catch (Exception e) {

                }
            }
        });


        Button startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    Intent intent = new Intent(StartActivity.this,
                            MainActivity.class);
                    StartActivity.this.startActivity(intent);
                } catch (Exception e) {

                }

            }
        });




        Toast.makeText(getApplicationContext(), " Loading App Data from server please wait",
                Toast.LENGTH_LONG).show();

        // The fields are set after construction but before execute, so they are in place when the
        // task starts.
        NativeTaskRunner task = new NativeTaskRunner(StartActivity.this, 3, whatsNewButton);
        task.dataProgressBar = dataProgressBar;
        task.startButton = startButton;
        task.execute();


    }


}
