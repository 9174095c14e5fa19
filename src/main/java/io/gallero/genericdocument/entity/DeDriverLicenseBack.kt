/*
 * Wraps the back side of a German driver license held in a GenericDocument as typed, read-only
 * properties. Construction walks a fixed tree: the top-level wrapper reads its own Restrictions
 * field and then builds Categories from a child document. Categories builds one Category subclass
 * per licence class from its own children. Each Category reads the same three text fields:
 * restrictions, start date and end date. All lookups happen once, in the init blocks, so every
 * property is fixed after construction. A missing required child fails construction with a
 * NullPointerException.
 */
package io.gallero.genericdocument.entity

/**
 * Construction succeeds without a Restrictions field, which only leaves restrictions null. It
 * throws when the Categories child is absent.
 */
class DeDriverLicenseBack(document: GenericDocument): GenericDocumentWrapper(document) {

    companion object {
        /**
         * The normalized type equals the plain type only at the top level. Nested types prefix
         * their parent path, for example "DeDriverLicenseBack.Categories.A" for category A.
         */
        const val DOCUMENT_TYPE = "DeDriverLicenseBack"
        const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack"
    }

    /**
     * Holds the raw type names passed to fieldByTypeName. NormalizedFieldNames below holds the
     * same names qualified by the document path.
     */
    object FieldNames {
        const val RESTRICTIONS = "Restrictions"
    }

    object NormalizedFieldNames {
        const val RESTRICTIONS = "DeDriverLicenseBack.Restrictions"
    }

    /**
     * Nullable because the field is optional in the source document, whereas categories is always
     * set once construction finishes.
     */
    val restrictions: TextFieldWrapper?
    val categories: Categories

    init {
        // The ?.let calls the TextFieldWrapper constructor only for a non-null field, so an absent
        // field yields null instead of throwing.
        restrictions = document.fieldByTypeName(FieldNames.RESTRICTIONS)?.let(::TextFieldWrapper)
        // The !! turns a missing Categories child into a NullPointerException, so a back side
        // without that child cannot be wrapped at all.
        categories = Categories(document.childByDocumentType(Categories.DOCUMENT_TYPE)!!)
    }

    override val requiredDocumentType: String
        get() = DOCUMENT_TYPE

    /**
     * Groups the per-class licence entries. It is built from the Categories child document, and
     * each property wraps one grandchild found by that class's DOCUMENT_TYPE.
     */
    class Categories(document: GenericDocument): GenericDocumentWrapper(document) {
        companion object {
            const val DOCUMENT_TYPE = "Categories"
            const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories"
        }

        /**
         * Of the 17 category properties, 16 are non-null. Only b1 may be null.
         */
        val a: CategoryA
        val a1: CategoryA1
        val a2: CategoryA2
        val am: AM
        val b: CategoryB
        val b1: CategoryB1?
        val be: BE
        val c: CategoryC
        val c1: CategoryC1
        val c1e: C1E
        val ce: CE
        val d: CategoryD
        val d1: CategoryD1
        val d1e: D1E
        val de: DE
        val l: CategoryL
        val t: CategoryT

        init {
            // Each required category is looked up with !! in the order written. The first missing
            // one, for example A, throws before any later class is looked at.
            a = CategoryA(document.childByDocumentType(CategoryA.DOCUMENT_TYPE)!!)
            a1 = CategoryA1(document.childByDocumentType(CategoryA1.DOCUMENT_TYPE)!!)
            a2 = CategoryA2(document.childByDocumentType(CategoryA2.DOCUMENT_TYPE)!!)
            am = AM(document.childByDocumentType(AM.DOCUMENT_TYPE)!!)
            b = CategoryB(document.childByDocumentType(CategoryB.DOCUMENT_TYPE)!!)
            // B1 is the single optional category: a missing child leaves b1 null. The return@let
            // only hands the new wrapper back out of the lambda.
            b1 = document.childByDocumentType(CategoryB1.DOCUMENT_TYPE)?.let { return@let CategoryB1(it) }
            be = BE(document.childByDocumentType(BE.DOCUMENT_TYPE)!!)
            c = CategoryC(document.childByDocumentType(CategoryC.DOCUMENT_TYPE)!!)
            c1 = CategoryC1(document.childByDocumentType(CategoryC1.DOCUMENT_TYPE)!!)
            c1e = C1E(document.childByDocumentType(C1E.DOCUMENT_TYPE)!!)
            ce = CE(document.childByDocumentType(CE.DOCUMENT_TYPE)!!)
            d = CategoryD(document.childByDocumentType(CategoryD.DOCUMENT_TYPE)!!)
            d1 = CategoryD1(document.childByDocumentType(CategoryD1.DOCUMENT_TYPE)!!)
            d1e = D1E(document.childByDocumentType(D1E.DOCUMENT_TYPE)!!)
            de = DE(document.childByDocumentType(DE.DOCUMENT_TYPE)!!)
            l = CategoryL(document.childByDocumentType(CategoryL.DOCUMENT_TYPE)!!)
            t = CategoryT(document.childByDocumentType(CategoryT.DOCUMENT_TYPE)!!)
        }

        /**
         * Returns this nested type's own constant, "Categories", not the top-level type name.
         */
        override val requiredDocumentType: String
            get() = DOCUMENT_TYPE

        /**
         * The subclasses differ only in their type constants. The restrictions and date properties
         * come from Category's init.
         */
        class CategoryA(document: GenericDocument): Category(document) {
            companion object {
                /**
                 * This constant is the key that Categories' init passes to childByDocumentType, so
                 * it must match the child's type name exactly.
                 */
                const val DOCUMENT_TYPE = "A"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.A"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class CategoryA1(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "A1"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.A1"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE
        }

        class CategoryA2(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "A2"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.A2"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }
        
        class AM(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "AM"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.AM"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class CategoryB(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "B"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.B"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class CategoryB1(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "B1"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.B1"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class BE(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "BE"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.BE"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class CategoryC(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "C"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.C"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class CategoryC1(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "C1"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.C1"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class C1E(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "C1E"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.C1E"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class CE(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "CE"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.CE"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class CategoryD(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "D"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.D"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class CategoryD1(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "D1"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.D1"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class D1E(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "D1E"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.D1E"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class DE(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "DE"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.DE"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class CategoryL(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "L"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.L"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

        class CategoryT(document: GenericDocument): Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "T"
                const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseBack.Categories.T"
            }
            override val requiredDocumentType: String
                get() = DOCUMENT_TYPE

        }

    }

    /**
     * Shared base for every licence class. It reads the three per-class fields from the category's
     * own child document, not from the top-level document.
     */
    open class Category(document: GenericDocument): GenericDocumentWrapper(document) {
        companion object

        /**
         * Every category subclass uses these same three names, so the same lookup runs for A, B, C
         * and so on.
         */
        object FieldNames {
            const val RESTRICTIONS = "Restrictions"
            const val VALID_FROM = "ValidFrom"
            const val VALID_UNTIL = "ValidUntil"
        }

        /**
         * Uses the fixed prefix "DeDriverLicenseBack.Category." rather than a per-class path.
         * ValidFrom of category C and of category D therefore share one normalized name.
         */
        object NormalizedFieldNames {
            const val RESTRICTIONS = "DeDriverLicenseBack.Category.Restrictions"
            const val VALID_FROM = "DeDriverLicenseBack.Category.ValidFrom"
            const val VALID_UNTIL = "DeDriverLicenseBack.Category.ValidUntil"
        }

        val restrictions: TextFieldWrapper?
        val validFrom: TextFieldWrapper?
        val validUntil: TextFieldWrapper?

        init {
            // Absent restrictions yield null through ?.let, the same way as the top-level
            // restrictions.
            restrictions = document.fieldByTypeName(FieldNames.RESTRICTIONS)?.let(::TextFieldWrapper)
            // A plain .let, not ?.let, so the block runs even when the field is missing. The
            // possibly-null value reaches TextFieldWrapperFactory.create, passed as both
            // arguments, and the factory's result alone sets validFrom.
            document.fieldByTypeName(FieldNames.VALID_FROM).let {
                validFrom = TextFieldWrapperFactory.create(it, it)
            }
            // Same pattern as validFrom: the nullable field goes to the factory unchecked, and its
            // result sets validUntil.
            document.fieldByTypeName(FieldNames.VALID_UNTIL).let {
                validUntil = TextFieldWrapperFactory.create(it, it)
            }
        }
    }
}
