// Stand-in for an R8-merged action on the order-type screen (not in the sources): shows [text] on the activity it gets.
package ji

class u(@JvmField val fragment: Any?, @JvmField val text: String, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(activity: Any?): Any? {
        android.widget.Toast.makeText(activity as android.content.Context, text, android.widget.Toast.LENGTH_SHORT).show()
        return Unit
    }
}
