package com.ixravel.country;

import java.util.List;

/**
 * The supported-countries asset: its "data" array holds one SupportedCountry per application.
 */
public class SupportedCountryResponse {
    public List<SupportedCountry> data;
}
