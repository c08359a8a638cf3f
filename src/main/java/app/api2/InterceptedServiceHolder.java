/*
 * Creates one ConceptService from the shared ServiceFactory when the class is initialised. Just
 * before that, an HttpLoggingInterceptor is added to the factory's interceptors list.
 */
package app.api2;

import app.api3.ConceptService;
import network.ServiceFactory;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.List;

// Registers an interceptor on FacilityDao, then holds the ConceptService it creates
public final class InterceptedServiceHolder {
    public static final InterceptedServiceHolder instance = new InterceptedServiceHolder(11);
    public static final ConceptService conceptService;

    static {
        ServiceFactory facility = ServiceFactory.instance;
        // The interceptor's logging level is left at the OkHttp library default, and it is added
        // before createService is called.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        ((List) facility.interceptors).add(interceptor);
        conceptService = (ConceptService) facility.createService(ConceptService.class);
    }

    public InterceptedServiceHolder(int kind) {
    }
}
