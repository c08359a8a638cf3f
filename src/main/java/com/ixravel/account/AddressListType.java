package com.ixravel.account;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

/**
 * The Gson type of a saved-address list, as the account screen passes it on.
 */
class AddressListType extends TypeToken<ArrayList<Address>> {
}
