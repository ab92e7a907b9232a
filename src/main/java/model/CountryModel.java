package model;

/**
 * A country (ID, Name), from the local Country table.
 */
public class CountryModel extends SourceDestiModel {
}
