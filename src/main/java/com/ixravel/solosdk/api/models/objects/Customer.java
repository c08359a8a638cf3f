package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The signed-in customer. */
public class Customer implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("type") public String type = "";
    @SerializedName("attributes") public CustomerAttributes attributes = new CustomerAttributes();

    public static class CustomerAttributes implements Serializable {
        @SerializedName("first-name") public String firstName = "";
        @SerializedName("last-name") public String lastName = "";
        @SerializedName("email") public String email = "";
        @SerializedName("mobile") public String mobile = "";
        @SerializedName("status") public String status = "";
        @SerializedName("token") public String token = "";
        @SerializedName("account-type") public String accountType = "";
        @SerializedName("provider") public int provider = 0;
        @SerializedName("gender") public String gender = "";
        @SerializedName("birth-date") public String birthDate = "";

        public String getFirstName() { return firstName; }
        public void setFirstName(String value) { this.firstName = value; }
        public String getLastName() { return lastName; }
        public void setLastName(String value) { this.lastName = value; }
        public String getEmail() { return email; }
        public void setEmail(String value) { this.email = value; }
        public String getMobile() { return mobile; }
        public void setMobile(String value) { this.mobile = value; }
        public String getStatus() { return status; }
        public void setStatus(String value) { this.status = value; }
        public String getToken() { return token; }
        public void setToken(String value) { this.token = value; }
        public String getAccountType() { return accountType; }
        public void setAccountType(String value) { this.accountType = value; }
        public int getProvider() { return provider; }
        public void setProvider(int value) { this.provider = value; }
        public String getGender() { return gender; }
        public void setGender(String value) { this.gender = value; }
        public String getBirthDate() { return birthDate; }
        public void setBirthDate(String value) { this.birthDate = value; }
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public CustomerAttributes getAttributes() { return attributes; }
    public void setAttributes(CustomerAttributes value) { this.attributes = value; }
}

