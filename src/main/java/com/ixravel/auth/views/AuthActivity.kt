/*
 * Sets up the sign-in flow screen: it clears the session's stored sign-in username, inflates the
 * auth navigation graph, and picks its start destination from the launching intent's "guest"
 * extra. The sign-in and guest extras are passed on as start arguments, along with elvetro and
 * checkout flags that are always false.
 */
package com.ixravel.auth.views

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import app.cart.AppSessionStore

class AuthActivity : BaseActivity() {
    var guest:Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        //clear Temp name
        AppSessionStore.getInstance().signinUsername = ""

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.xml.nav_auth)
        val bundle = Bundle()
        // Without extras, guest stays false and the bundle holds only the two false flags, so the
        // sign-in/register screen is shown first.
        intent.extras?.let {
            bundle.putBoolean("sign_in", it.getBoolean("sign_in"))
            bundle.putBoolean("guest", it.getBoolean("guest"))
            guest = it.getBoolean("guest")
        }
        bundle.putBoolean("elvetro", false)
        bundle.putBoolean("checkout", false)

        if(!guest) {
            graph.setStartDestination(R.id.nav_signin_register) // Set start destination
        }else{
            graph.setStartDestination(R.id.nav_guest) // Set start destination
        }

        // The start destination must be set before this call, because setGraph applies the graph
        // and opens its start destination with these arguments.
        navController.setGraph(graph, bundle)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }
}
