// Stand-in for Glide's ImageViewTargetFactory under the merged name app.messaging.y1_2; type only.
package app.messaging;

public class y1_2 {
}
