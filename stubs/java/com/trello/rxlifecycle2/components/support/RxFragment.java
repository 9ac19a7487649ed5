// Stand-in for RxLifecycle 2's RxFragment (com.trello.rxlifecycle2): its served build extends the old
// support library, this app runs on androidx. No lifecycle binding is called by the app, so this is the
// plain base fragment.
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public abstract class RxFragment extends Fragment {
}
