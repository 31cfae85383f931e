package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the Fragmentation library's SupportActivity (no registry serves it), written from
 * this project's callers: an AppCompatActivity.
 */
public class SupportActivity extends AppCompatActivity {
}
