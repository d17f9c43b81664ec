// Stand-in for Glide's RequestManagerFragment (obfuscated as manager.COR_2): the fragment a request manager is kept in.
package com.bumptech.glide.manager;

public class RequestManagerFragment extends android.app.Fragment {
}
