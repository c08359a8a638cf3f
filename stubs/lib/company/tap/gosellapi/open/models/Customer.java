/* Stand-in for the goSell (Tap Payments) Android SDK, which no registry serves: only the members the app calls. */
package company.tap.gosellapi.open.models;

import company.tap.gosellapi.internal.api.models.PhoneNumber;

/** Who pays, as the charge carries it. */
public final class Customer {
    public final String id;
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String metadata;
    public final PhoneNumber phone;

    private Customer(CustomerBuilder b) {
        id = b.id;
        email = b.email;
        firstName = b.firstName;
        lastName = b.lastName;
        metadata = b.metadata;
        phone = b.phone;
    }

    public static final class CustomerBuilder {
        private final String id;
        private String email;
        private String firstName;
        private String lastName;
        private String metadata;
        private PhoneNumber phone;

        public CustomerBuilder(String id) {
            this.id = id;
        }

        public CustomerBuilder email(String email) {
            this.email = email;
            return this;
        }

        public CustomerBuilder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public CustomerBuilder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public CustomerBuilder metadata(String metadata) {
            this.metadata = metadata;
            return this;
        }

        public CustomerBuilder phone(PhoneNumber phone) {
            this.phone = phone;
            return this;
        }

        public Customer build() {
            return new Customer(this);
        }
    }
}
