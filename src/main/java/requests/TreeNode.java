package requests;

/** A node of the tree of request managers that follows the fragment tree. */
public interface TreeNode {
}
