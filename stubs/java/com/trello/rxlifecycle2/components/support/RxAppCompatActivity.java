// Stand-in for RxLifecycle 2's RxAppCompatActivity (com.trello.rxlifecycle2): its served build extends the
// old support library, this app runs on androidx. No lifecycle binding is called by the app, so this is
// the plain base activity.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
