// Stand-in for Glide's Registry under the merged name com.bumptech.glide.k_2; type only.
package com.bumptech.glide;

public class k_2 {
}
