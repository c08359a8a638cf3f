package phenotype;

/**
 * Reads flags; needs the context set up first.
 */
public interface FlagReader {
    Object requireContext();
}
