// Stand-in for Glide's RequestManagerTreeNode (obfuscated as manager.cOC_2); no member of it is called.
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
