package com.evnera.carsoundsenginesounds;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The main screen. Its one button opens SilahSecActivity with "arr", the PNG file names, and
 * "name", the captions, read from the string arrays of the same names.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button sesler = findViewById(R.id.sesler);
        sesler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SilahSecActivity.class);
                intent.putStringArrayListExtra("arr", new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.arr))));
                intent.putStringArrayListExtra("name", new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.name))));
                startActivity(intent);
            }
        });
    }
}
