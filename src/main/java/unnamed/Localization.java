/*
 * Holds the application's user-visible text in two positional string tables and publishes it
 * through public static fields. setLanguage picks a row by language code, falling back to the
 * first row, and copies chosen entries into the label fields and into the headline and subtitle of
 * each shared Product object. Until setLanguage runs, the label fields are null and
 * currentLanguage is unset, so every read and every getLanguageIndex call depends on it running
 * first. Calling setLanguage again overwrites all the fields and the same Product objects in
 * place.
 */
package unnamed;

import java.util.Hashtable;

public final class Localization
{
	public static Hashtable cache = new Hashtable();

	/**
	 * Null until setLanguage runs; afterwards it always holds one of LANGUAGE_CODES, because input
	 * that matches none resets it to the first code.
	 */
	private static String currentLanguage;

	/**
	 * The position of a code here is the row of strings that setLanguage reads, so adding a
	 * language needs both a new code and a new row at the same position.
	 */
	private static String[] LANGUAGE_CODES =
		{
			"en",
			"de"
		};

	/**
	 * Each of these stays null until setLanguage assigns it from a fixed column of the chosen row.
	 */
	public static String disclaimer, purchaseNotice, copyright, supportEmail, versionLabel;

	public static String controlsTitle, upLabel, leftLabel, rightLabel, downLabel;
	public static String loadingLabel, continueHint;

	public static String exitLabel, backLabel, okLabel, demoLabel,
						 downloadLabel, helpLabel, selectLabel;
	public static String downloadHint, buyHint;

	/**
	 * Each row is one language, in the order of LANGUAGE_CODES, and setLanguage reads columns by
	 * fixed index. Both rows must therefore keep every used entry at the same position, and
	 * inserting or removing an entry shifts the text of every later field. From column 23 on,
	 * entries come in groups of three per promoted item.
	 */
	private static final String[][] strings =
		{
			{
				"A LETÖLTÉS gombra kattintva az alkalmazás kilép, és elindul a böngészo.",
				"A vásárlás a demó alkalmazáson kívül történik, a mobil szolgáltató árlistája szerint.",
				"© 2008 Example Games Inc. Minden jog fenntartva. Az Example Games, EG és az EG embléma az Example Games Inc. (bejegyzett) védjegyei az Egyesült Államokban és/vagy egyéb országokban. Az EG™ az Example Games™ márkaneve.",
				"Terméktámogatás: help@helpdesk.example",
				"Verziószám:",
				"IRÁNYÍTÁS",
				"FEL",
				"BALRA",
				"JOBBRA",
				"LE",
				"BETÖLTÉS",
				"Betöltés befejezve",
				"5 vagy OK a folytatáshoz",
				"KILÉPÉS",
				"VISSZA",
				"OK",
				"DEMO INDÍTÁSA",
				"LETÖLTÉS",
				"Súgó",
				"WEBOLDAL MEGNYITÁSA",
				"KIVÁLASZT",
				"Letöltéshez nyomj 5-öt vagy OK-t!",
				"Vásárláshoz nyomj 5-öt vagy OK-t!",
				"Ingyenes tartalmak!",
				"Free Content Available Every Month",
				"Free Content Available Every Month",
				"Tetris",
				"Vár a világsiker!",
				"A legnépszerubb mobiljátékok egyike!",
				"Sims 2",
				"Keltsd életre a telefonod!",
				"A nagysikeru PC játék mobilon!",
				"Need for Speed Undercover",
				"Urald az utcákat!",
				"Urald az utcákat!",
				"Sims Pets",
				"Adopt a puppy and keep it happy.",
				"Adopt a puppy, teach it tricks, keep it happy.",
				"Spore™",
				"Túl tudja élni Spórád?",
				"Túl tudja élni Spórád?",
				"Harry Potter OOTP",
				"Lead Dumbledore's Army.",
				"Lead Dumbledore's Army.",
				"FIFA 09",
				"Játssz az EG ATHLETICS™ FIFA 09-cel!",
				"EG ATHLETICS™ FIFA 09!",
				"SimCity Metropolis",
				"Hozd létre saját élo világvárosod!",
				"Hozd létre saját élo világvárosod!",
				"Fight Night",
				"Üsd ki az összes ellenfelet!",
				"One of the best looking games on mobile.",
				"Sims Bowling",
				"Bowl a perfect game!",
				"Bowl a perfect game with your Sim!",
				"The Sims 2 Hajótöröttek",
				"Segíts Simednek a túlélésben!",
				"Segítsd Simeid túlélését a lakatlan szigeten!",
				"Medal of Honor Airborne",
				"Vesd be magad II. VH-s csatákba!",
				"Vesd be magad II. VH-s csatákba!",
				"Tiger Woods 07",
				"Take your game on tour.",
				"Tee off at Pebble Beach as Tiger Woods.",
				"Burnout",
				"Adrenalinnal teli káosz!",
				"Adrenalinnal teli káosz!",
				"Monopoly Itt & Most",
				"Új: MONOPOLY Itt és Most mobilon!",
				"Become a real estate tycoon on your phone! Play MONOPOLY Here & Now!",
				"Command & Conquer",
				"Fast-paced combat action!",
				"Immersive combat action!"
			},
			{
				"Wählst du \"HOL' DIR DAS SPIEL!\", wird die Anwendung beendet und ein Webbrowser gestartet.",
				"Der Kauf wird gemäß der Preisliste außerhalb der Anwendung durchgeführt.",
				"© 2008 Example Games Inc. All rechte vorbehalten. Example Games, EG und das EG-LOGO sind marken von Example Games Inc. In den USA und/order anderen landern. EG ist ein Example Games marke. Entwicklung: Example Games Inc.",
				"Kundendienst: help@helpdesk.example",
				"Versionsnummer:",
				"STEUERUNG",
				"NACH OBEN",
				"LINKS",
				"RECHTS",
				"NACH UNTEN",
				"WIRD GELADEN",
				"GELADEN",
				"5/OK drücken: Fortsetzen",
				"BEENDEN",
				"ZURÜCK",
				"OK",
				"TEST STARTEN",
				"HOL' DIR DAS SPIEL!",
				"Hilfe",
				"WEBSEITE",
				"AUSWÄHLEN",
				"Drücke 5/OK für die Vollversion",
				"Drücke 5/OK\nund hol es Dir",
				"Kostenloses",
				"Jeden Monat neu: Kostenlose Inhalte",
				"Jeden Monat neu: Kostenlose Inhalte",
				"Tetris",
				"Spiel den weltweiten Hit!",
				"Eines der beliebtesten Spiele fürs Handy.",
				"Sims 2",
				"Erwecke dein Handy zum Leben!",
				"Das erfolgreiche PC-Spiel auf deinem Handy!",
				"Bejeweled",
				"Edelsteinwechsel-Spaß!",
				"Der Puzzleklassiker jetzt fürs Handy!",
				"Sims Pets",
				"Mache deinen Welpen glücklich.",
				"Adoptier einen Welpen und mache ihn glücklich.",
				"Need for Speed ProStreet",
				"Fahr gegen die Besten der Welt",
				"Siege im Canyon und die Stadt ist dein.",
				"Harry Potter OOTP",
				"Führe Dumbledores Armee an.",
				"Führe Dumbledores Armee an.",
				"FIFA 08",
				"Das wird die Saison!",
				"FIFA 08: Du. Dein Verein. Eure Zukunft.",
				"SimCity™ Societies",
				"Erbaue deine Stadt!",
				"Baue deine Traumstadt auf deinem Handy!",
				"Fight Night",
				"Verpass deinen Gegnern den K.O.",
				"Eines der am besten aussehenden Handy-Spiele.",
				"Sims Bowling",
				"Spiele das perfekte Bowling-Spiel!",
				"Bowle ein perfektes Spiel mit deinem Sim!",
				"Simpsons",
				"Die Simpsons auf deinem Handy.",
				"Verhindere mit Homer die Kernschmelze!",
				"Medal of Honor Airborne",
				"Erlebe den 2. Weltkrieg!",
				"Erlebe hautnah die Kämpfe des 2. Weltkriegs!",
				"Tiger Woods 07",
				"Gehe auf Tour.",
				"Spiele als Tiger Woods auf Pebble Beach.",
				"Burnout",
				"Adrenalingetriebenes Chaos.",
				"Burnout: Aggressives Fahren ist Pflicht!",
				"Monopoly Here & Now",
				"Baue ein Immobilienimperium auf deinem Handy!",
				"Baue ein Immobilienimperium auf deinem Handy!",
				"Command & Conquer",
				"Rasante Kampf-Action!",
				"Rasante Kampf-Action!"
			}
		};

	public static String getLanguage()
	{
		return currentLanguage;
	}

	/**
	 * Maps the current code to a number from 0 to 4, with 0 for anything not listed. Because
	 * setLanguage only keeps codes from LANGUAGE_CODES, the result after it runs is 0 for "en" or
	 * 3 for "de". This number is not the row of strings: "de" reads row 1 there but gives 3 here.
	 * If setLanguage has not run, currentLanguage is null and the first equals call throws
	 * NullPointerException.
	 */
	public static int getLanguageIndex()
	{
		if ( currentLanguage.equals( "en" ) )
		{
			return 0;
		}
		else if ( currentLanguage.equals( "fr" ) )
		{
			return 1;
		}
		else if ( currentLanguage.equals( "it" ) )
		{
			return 2;
		}
		else if ( currentLanguage.equals( "de" ) )
		{
			return 3;
		}
		else if ( currentLanguage.equals( "es" ) )
		{
			return 4;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Resolves the row first, then fills every field from it. For example, setLanguage("fr") finds
	 * no match, so currentLanguage becomes "en" and row 0 is used, and getLanguageIndex later
	 * returns 0 rather than 1. A null argument also falls back, since equals returns false for
	 * null.
	 */
	public static void setLanguage( String language )
	{
		// Assigned before the search, so that input with no match leaves this fallback in place.
		currentLanguage = LANGUAGE_CODES[ 0 ];

		// unknown languages fall back to the first table
		int i = 0;
		for ( int code = 0; code < LANGUAGE_CODES.length; code++ )
		{
			if ( LANGUAGE_CODES[ code ].equals( language ) )
			{
				currentLanguage = language;
				i = code;
				break;
			}
		}
		disclaimer = strings[ i ][ 0 ];
		purchaseNotice = strings[ i ][ 1 ];
		copyright = strings[ i ][ 2 ];
		supportEmail = strings[ i ][ 3 ];
		versionLabel = strings[ i ][ 4 ];

		controlsTitle = strings[ i ][ 5 ];
		upLabel = strings[ i ][ 6 ];
		leftLabel = strings[ i ][ 7 ];
		rightLabel = strings[ i ][ 8 ];
		downLabel = strings[ i ][ 9 ];

		loadingLabel = strings[ i ][ 10 ];
		continueHint = strings[ i ][ 12 ];

		exitLabel = strings[ i ][ 13 ];
		backLabel = strings[ i ][ 14 ];
		okLabel = strings[ i ][ 15 ];
		demoLabel = strings[ i ][ 16 ];
		downloadLabel = strings[ i ][ 17 ];
		helpLabel = strings[ i ][ 18 ];
		selectLabel = strings[ i ][ 20 ];

		downloadHint = strings[ i ][ 21 ];
		buyHint = strings[ i ][ 22 ];

		// The Product objects already exist from class initialization, and only their headline and
		// subtitle are replaced here. Each pair is the first two entries of one three-entry group,
		// starting at column 23, 26, 29 and so on.
		freeProduct.headline = strings[ i ][ 23 ];
		freeProduct.subtitle = strings[ i ][ 24 ];

		tetrisProduct.headline = strings[ i ][ 26 ];
		tetrisProduct.subtitle = strings[ i ][ 27 ];

		sims2Product.headline = strings[ i ][ 29 ];

		sims2Product.subtitle = strings[ i ][ 30 ];

		nfsProduct.headline = strings[ i ][ 32 ];
		nfsProduct.subtitle = strings[ i ][ 33 ];

		sporeProduct.headline = strings[ i ][ 38 ];
		sporeProduct.subtitle = strings[ i ][ 39 ];

		fifaProduct.headline = strings[ i ][ 44 ];
		fifaProduct.subtitle = strings[ i ][ 45 ];

		simCityProduct.headline = strings[ i ][ 47 ];
		simCityProduct.subtitle = strings[ i ][ 48 ];

		fightNightProduct.headline = strings[ i ][ 50 ];
		fightNightProduct.subtitle = strings[ i ][ 51 ];

		castawayProduct.headline = strings[ i ][ 56 ];
		castawayProduct.subtitle = strings[ i ][ 57 ];

		airborneProduct.headline = strings[ i ][ 59 ];
		airborneProduct.subtitle = strings[ i ][ 60 ];

		burnoutProduct.headline = strings[ i ][ 65 ];
		burnoutProduct.subtitle = strings[ i ][ 66 ];

		monopolyProduct.headline = strings[ i ][ 68 ];
		monopolyProduct.subtitle = strings[ i ][ 69 ];

		ccProduct.headline = strings[ i ][ 71 ];
		ccProduct.subtitle = strings[ i ][ 72 ];
	}

	/**
	 * There is one shared object per promoted item, each built from a fixed key, and every
	 * setLanguage call mutates these same instances rather than creating new ones.
	 */
	private static Product freeProduct = new Product( "free" ),
						   tetrisProduct = new Product( "tetris" ),
										   sims2Product = new Product( "sims2" ),
														  nfsProduct = new Product( "nfsuc" ),
																	   sporeProduct = new Product( "spore" ),
																					  fifaProduct = new Product( "fifa09" ),
																							   simCityProduct = new Product( "simcity" ),
																							   fightNightProduct = new Product( "fightnight" ),
																														 castawayProduct = new Product( "castaway" ),
																																		   airborneProduct = new Product( "airborne" ),
																																				 burnoutProduct = new Product( "burnout" ),
																																								  monopolyProduct = new Product( "monopoly" ),
																																											 ccProduct = new Product( "cc" );
}
