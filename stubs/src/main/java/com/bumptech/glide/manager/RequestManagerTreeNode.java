// Stand-in for Glide's RequestManagerTreeNode; no member of it is called.
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
