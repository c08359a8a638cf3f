/*
 * Converts payment-intent and payout responses into IntentMethods lists for display. The payment
 * path splits the intent's payment methods into express and regular lists by their
 * useForExpressCheckout flag, then adds a wallet balance entry and the saved cards. The payout
 * path fills only payoutMethods. Every method whose id equals the response's selectedMethod is
 * marked selected.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import com.peldalio.shared.datasource.network.model.common.SavedCardData
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payment.PaymentMethodsItem
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails
import com.peldalio.shared.datasource.network.model.payout.PayoutMethodsItem

fun PaymentIntentData.toPaymentMethods(): IntentMethods {
	val selectedMethod = data?.selectedMethod
	
	// Stays null, not an empty list, when data or wallet is missing, because the safe call skips
	// toCustomerBalances.
	val customerBalances = data?.wallet?.toCustomerBalances(selectedMethod)
	val expressMethods = data?.intent?.paymentMethods
		.orEmpty().filter { it.useForExpressCheckout == true }
		.toExpressMethods(selectedMethod)
	
	// The != true test is the exact complement of the express filter, so an item whose flag is
	// null counts as a regular method and no item lands in both lists.
	val paymentMethods = data?.intent?.paymentMethods
		.orEmpty().filter { it.useForExpressCheckout != true }
		.toPaymentMethods(selectedMethod)
	
	val savedMethods = data?.savedCards.orEmpty().toSavedCards()
	
	return IntentMethods(
		customerBalances = customerBalances,
		paymentMethods = paymentMethods,
		expressMethods = expressMethods,
		savedCards = savedMethods,
	)
}

fun PayoutDetails.toPayoutMethods(): IntentMethods {
	// Only payoutMethods is passed, so every other IntentMethods field keeps its declared default.
	val selectedMethod = data?.selectedMethod
	val payoutMethods = data?.intent?.payoutMethods.orEmpty().toPayoutMethods(selectedMethod)
	return IntentMethods(
		payoutMethods = payoutMethods,
	)
}

fun List<PaymentMethodsItem>.toPaymentMethods(selectedMethod: String?): List<PaymentMethod> {
	return map {
		// Selection is plain equality on the method id, so every item sharing the selected id is
		// marked.
		it.toPaymentMethod(isSelected = it.paymentMethod == selectedMethod)
	}
}

fun PaymentMethodsItem.toPaymentMethod(isSelected: Boolean): PaymentMethod {
	return PaymentMethod(
		id = paymentMethod,
		title = paymentMethodName,
		confirmationRequired = confirmationRequired,
		icons = checkoutIcons,
		isSelected = isSelected,
	)
}

fun List<PaymentMethodsItem>.toExpressMethods(selectedMethod: String?): List<ExpressMethod> {
	return map {
		it.toExpressMethod(isSelected = it.paymentMethod == selectedMethod)
	}
}

fun PaymentMethodsItem.toExpressMethod(isSelected: Boolean): ExpressMethod {
	return ExpressMethod(
		id = paymentMethod,
		title = paymentMethodName,
		confirmationRequired = confirmationRequired,
		icons = checkoutIcons,
		isSelected = isSelected,
	)
}
fun List<PayoutMethodsItem>.toPayoutMethods(selectedMethod: String?): List<PayoutMethod> {
	return map {
		it.toPayoutMethod(isSelected = it.payoutMethod == selectedMethod)
	}
}

fun PayoutMethodsItem.toPayoutMethod(isSelected: Boolean): PayoutMethod {
	return PayoutMethod(
		id = payoutMethod,
		title = payoutMethodName,
		confirmationRequired = confirmationRequired,
		icons = checkoutIcons,
		isSelected = isSelected,
	)
}

fun List<SavedCardData>.toSavedCards(): List<SavedCard> {
	return map {
		it.toSavedCard()
	}
}

/**
 * A null requiresCVV becomes false, so the card is treated as needing no CVV.
 */
fun SavedCardData.toSavedCard(): SavedCard {
	return SavedCard(
		id = id,
		brand = brand,
		last4 = last4,
		expiryMonth = expiryMonth,
		expiryYear = expiryYear,
		country = country,
		logo = logo,
		requiresCVV = requiresCVV ?: false,
		cvvConfig = CvvConfig(3)
	)
}

fun Double?.toCustomerBalances(selectedMethod: String?): List<CustomerBalance> {
	// A null or 0.0 balance yields an empty list; for example, 12.5 with selectedMethod
	// "SELFSERVE_WALLET" yields one selected entry, and negative balances are kept.
	this?.takeIf { it != 0.0 }?.let {
		return listOf(
			CustomerBalance(
				id = "SELFSERVE_WALLET",
				icon = "https://embed.wallet-assets.example/assets/selfWalletIcon.767086fb.svg",
				balance = it,
				isSelected = selectedMethod == "SELFSERVE_WALLET",
			)
		)
	}
	return emptyList()
}
