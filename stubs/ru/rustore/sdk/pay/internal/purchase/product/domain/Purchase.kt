// Stand-in for the payment SDK's purchase of a product (part of the billing stand-in; the SDK is
// not served): source is its product type.
package ru.rustore.sdk.pay.internal.purchase.product.domain

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId

class Purchase(val purchaseId: PurchaseId, val invoiceId: InvoiceId, val source: ProductType?)
