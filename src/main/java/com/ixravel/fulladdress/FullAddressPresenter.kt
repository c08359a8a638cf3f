/*
 * Loads the address hierarchy from the address service and hands each level to the view:
 * governorates on start, neighborhoods for a governorate id, and blocks or streets for a
 * neighborhood id. Each request sends the headers from ApiConfig settings and reports back through
 * a ResponseCallback. Neighborhood, block and street lists are kept in per-id maps after a
 * successful parse, so asking again for the same id reuses the stored list instead of calling the
 * service. Failures and non-JSON successes reach the view as a translated error message.
 */
package com.ixravel.fulladdress

import com.ixravel.fulladdress.model.AddressLabel
import com.ixravel.solosdk.api.models.objects.address.Block
import com.ixravel.solosdk.api.models.objects.address.BlockResponse
import com.ixravel.solosdk.api.models.objects.address.Governorate
import com.ixravel.solosdk.api.models.objects.address.GovernorateResponse
import com.ixravel.solosdk.api.models.objects.address.Neighborhood
import com.ixravel.solosdk.api.models.objects.address.NeighborhoodResponse
import com.ixravel.solosdk.api.models.objects.address.Street
import com.ixravel.solosdk.api.models.objects.address.StreetResponse

import app.api2.ContentServiceHolder
import app.cart.AppSessionStore
import config.ApiConfig
import app.prefs.ResponseCallback

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

class FullAddressPresenter(val view: FullAddressContract.View) : FullAddressContract.Presenter {

    /**
     * The selections are only stored here for callers; no request in this class reads them.
     */
    override var selectedCity: Governorate? = null
    override var selectedNeighborhood: Neighborhood? = null
    override var selectedBlock: Block? = null
    /**
     * Kept private and exposed through the explicit getter and setter that the contract declares.
     */
    private var selectedAddressLabel: AddressLabel? = null
    override var selectedStreet: Street? = null

    // Loaded lists, keyed by the id of the parent area
    private var neighborhoodHashMap: HashMap<String, List<Neighborhood>> = HashMap()
    /**
     * Blocks and streets are both keyed by neighborhood id, in separate maps, so loading one does
     * not fill the other.
     */
    private var blocksHashMap: HashMap<String, List<Block>> = HashMap()
    private var streetHashMap: HashMap<String, List<Street>> = HashMap()

    /**
     * Registers with the view at construction, so the view already holds this presenter before
     * start is called.
     */
    init {
        view.setPresenter(this)
    }

    override fun getSelectedAddressLabel(): AddressLabel? = selectedAddressLabel

    override fun setSelectedAddressLabel(addressLabel: AddressLabel) {
        selectedAddressLabel = addressLabel
    }

    /**
     * Governorates are not cached, so each call sends a new request.
     */
    override fun getGovernorates() {
        val contentService = ContentServiceHolder.instance
        contentService.subscribe(ContentServiceHolder.addressService.governoratesRequest(ApiConfig.settings.headers()), object : ResponseCallback {
            override fun onSuccess(json: Any) {
                // A success payload that is not a JSONObject is reported as an error rather than
                // parsed.
                if (json is JSONObject) {
                    val governorates = GovernorateResponse.parseGovernorate(json)
                    // If parsing returns null, neither the view nor any state is touched;
                    // otherwise the view gets the list copied into a new ArrayList.
                    governorates?.let { view.showGovernoratesSpinner(ArrayList(governorates.data)) }
                } else
                    view.showError(AppSessionStore.getInstance().translate("an_error_occurred"))
            }

            override fun onError(err: Any) {
                // JSON error bodies are shown with the message; errors of any other type show it alone.
                if (err is JSONObject)
                    view.showError(AppSessionStore.getInstance().translate("an_error_occurred") + err)
                else
                    view.showError(AppSessionStore.getInstance().translate("an_error_occurred"))
            }
        })
    }

    override fun getNeighborhoods(governorateId: String) {
        // A stored list, even an empty one, skips the network. The key is written only when a
        // response arrives, so a second call for the same id made before then also sends a
        // request.
        if (!neighborhoodHashMap.containsKey(governorateId)) {
            val contentService = ContentServiceHolder.instance
            contentService.subscribe(ContentServiceHolder.addressService.neighborhoodsRequest(ApiConfig.settings.headers(), governorateId), object : ResponseCallback {
                override fun onSuccess(json: Any) {
                    if (json is JSONObject) {
                        val neighborhoods = NeighborhoodResponse.parseNeighborhood(json)
                        neighborhoods?.let {
                            // Stored before showing so later calls for this governorate come from
                            // the map; the view gets a separate ArrayList copy, so changes to it
                            // leave the stored list unchanged.
                            neighborhoodHashMap[governorateId] = neighborhoods.data
                            view.showNeighborhoodsSpinner(ArrayList(neighborhoods.data))
                        }
                    } else
                        view.showError(AppSessionStore.getInstance().translate("an_error_occurred"))
                }

                override fun onError(err: Any) {
                    // Same error handling as for governorates: a JSON body is appended to the
                    // translated message.
                    if (err is JSONObject)
                        view.showError(AppSessionStore.getInstance().translate("an_error_occurred") + err)
                    else
                        view.showError(AppSessionStore.getInstance().translate("an_error_occurred"))
                }
            })
        } else
            neighborhoodHashMap[governorateId]?.let { view.showNeighborhoodsSpinner(ArrayList(it)) }
    }

    override fun getBlocks(neighborhoodId: String) {
        // Same caching as for neighborhoods, keyed by neighborhood id; a null parse result stores
        // nothing, so the next call retries.
        if (!blocksHashMap.containsKey(neighborhoodId)) {
            val contentService = ContentServiceHolder.instance
            contentService.subscribe(ContentServiceHolder.addressService.blocksRequest(ApiConfig.settings.headers(), neighborhoodId), object : ResponseCallback {
                override fun onSuccess(json: Any) {
                    if (json is JSONObject) {
                        val blocks = BlockResponse.parseBlock(json)
                        blocks?.let {
                            blocksHashMap[neighborhoodId] = blocks.data
                            view.showBlocksSpinner(ArrayList(blocks.data))
                        }
                    } else
                        view.showError(AppSessionStore.getInstance().translate("an_error_occurred"))
                }

                override fun onError(err: Any) {
                    if (err is JSONObject)
                        view.showError(AppSessionStore.getInstance().translate("an_error_occurred") + err)
                    else
                        view.showError(AppSessionStore.getInstance().translate("an_error_occurred"))
                }
            })
        } else
            blocksHashMap[neighborhoodId]?.let { view.showBlocksSpinner(ArrayList(it)) }
    }

    override fun getStreets(neighborhoodId: String) {
        // Same as blocks but for streets; a failed or null response leaves no entry, so
        // hasStreetsBy stays false for that id.
        if (!streetHashMap.containsKey(neighborhoodId)) {
            val contentService = ContentServiceHolder.instance
            contentService.subscribe(ContentServiceHolder.addressService.streetsRequest(ApiConfig.settings.headers(), neighborhoodId), object : ResponseCallback {
                override fun onSuccess(json: Any) {
                    if (json is JSONObject) {
                        val streets = StreetResponse.parseStreet(json)
                        streets?.let {
                            streetHashMap[neighborhoodId] = streets.data
                            view.showStreetsSpinner(ArrayList(streets.data))
                        }
                    } else
                        view.showError(AppSessionStore.getInstance().translate("an_error_occurred"))
                }

                override fun onError(err: Any) {
                    if (err is JSONObject)
                        view.showError(AppSessionStore.getInstance().translate("an_error_occurred") + err)
                    else
                        view.showError(AppSessionStore.getInstance().translate("an_error_occurred"))
                }
            })
        } else
            streetHashMap[neighborhoodId]?.let { view.showStreetsSpinner(ArrayList(it)) }
    }

    /**
     * Reads only the cache. For example, before getStreets has succeeded for id 7 it returns
     * false, and after a response with zero streets it also returns false; only a stored non-empty
     * list gives true.
     */
    override fun hasStreetsBy(neighborhoodId: String): Boolean =
            streetHashMap[neighborhoodId] != null && !streetHashMap[neighborhoodId]!!.isEmpty()

    /**
     * Views, translations and fonts are set up before the governorate request is sent, so the view
     * is ready when the spinner callback fills it.
     */
    override fun start() {
        view.setupViews()
        view.setupTranslations()
        view.setupFonts()
        getGovernorates()
    }
}
