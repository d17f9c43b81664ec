// Stand-in for Glide's RequestManagerFragment: the fragment a request manager is kept in.
package com.bumptech.glide.manager;

public class RequestManagerFragment extends android.app.Fragment {
}
