/*
 * Launch screen with no layout of its own: it starts SolutionActivity and finishes at once, so
 * going back from that screen does not return here.
 */
package com.privetro.cleanclorine.presentation.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SolutionActivity.class); //намерение для запуска активити
        startActivity(intent); //запускаем активити
        finish(); //закрываем заставку
    }
}
