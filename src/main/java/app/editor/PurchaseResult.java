/*
 * Holds one purchase outcome and gives it value semantics: toString, equals and hashCode all cover
 * the five fields. product must be non-null, while the other fields may be null. The fields are
 * public and mutable, so changing one after the object is put in a hash-based collection changes
 * its hash and can make it unfindable there.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import com.selnodex.errors.SelnodexError;
import com.selnodex.models.GoogleValidationResult;
import com.selnodex.models.ProductModel;
import com.selnodex.models.PurchaserInfoModel;

public final class PurchaseResult {
    public SelnodexError error;
    public ProductModel product;
    public GoogleValidationResult googleValidationResult;
    public String purchaseToken;
    public PurchaserInfoModel purchaserInfo;

    public PurchaseResult(PurchaserInfoModel purchaserInfo, String purchaseToken, GoogleValidationResult googleValidationResult, ProductModel product, SelnodexError error) {
        // Because product is checked here, hashCode can call product.hashCode() without a null
        // test.
        Intrinsics.checkNotNullParameter(product, "product");
        this.purchaserInfo = purchaserInfo;
        this.purchaseToken = purchaseToken;
        this.googleValidationResult = googleValidationResult;
        this.product = product;
        this.error = error;
    }

    @Override
    public final String toString() {
        // Renders as "PurchaseResult(purchaserInfo=..., purchaseToken=...,
        // googleValidationResult=..., product=..., error=...)".
        StringBuilder sb2 = new StringBuilder("PurchaseResult(purchaserInfo=");
        sb2.append(this.purchaserInfo);
        sb2.append(", purchaseToken=");
        sb2.append(this.purchaseToken);
        sb2.append(", googleValidationResult=");
        sb2.append(this.googleValidationResult);
        sb2.append(", product=");
        sb2.append(this.product);
        sb2.append(", error=");
        sb2.append(this.error);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal when it is the same reference, or another PurchaseResult whose five fields
            // each match under null-safe areEqual, where two nulls count as equal.
            if (!(obj instanceof PurchaseResult) || !Intrinsics.areEqual(this.purchaserInfo, ((PurchaseResult) obj).purchaserInfo) || !Intrinsics.areEqual(this.purchaseToken, ((PurchaseResult) obj).purchaseToken) || !Intrinsics.areEqual(this.googleValidationResult, ((PurchaseResult) obj).googleValidationResult) || !Intrinsics.areEqual(this.product, ((PurchaseResult) obj).product) || !Intrinsics.areEqual(this.error, ((PurchaseResult) obj).error)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PurchaserInfoModel purchaserInfoModel = this.purchaserInfo;
        int i10 = 0;
        // Folds the fields with multiplier 31, counting a null as 0; e.g. with only product set
        // and its hash 7, the result is 7 * 31 = 217.
        int hashCode = (purchaserInfoModel != null ? purchaserInfoModel.hashCode() : 0) * 31;
        String str = this.purchaseToken;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        GoogleValidationResult googleValidationResult2 = this.googleValidationResult;
        // Int overflow here wraps silently, which is harmless for a hash.
        int hashCode3 = (((hashCode2 + (googleValidationResult2 != null ? googleValidationResult2.hashCode() : 0)) * 31) + this.product.hashCode()) * 31;
        SelnodexError selnodexError = this.error;
        if (selnodexError != null) {
            i10 = selnodexError.hashCode();
        }
        return hashCode3 + i10;
    }
}
